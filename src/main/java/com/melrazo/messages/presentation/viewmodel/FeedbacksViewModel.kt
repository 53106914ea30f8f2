/*
 * Backs a paged feedback list screen. The current filter lives in a BehaviorSubject, which gives
 * each new pager its starting params and, after a debounce, republishes them as LiveData.
 * Swipe-refresh and filter updates send the UI a one-shot refresh signal and restart the
 * unread-feedback update. A later change to unauthorized rebuilds the paging source.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.presentation.extension.dispose
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.data.paging.FeedbacksPagingSource
import com.melrazo.messages.domain.repo.FeedbacksRepo

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job

class FeedbacksViewModel(
    authRepo: AuthRepo,
    private val feedbacksRepo: FeedbacksRepo,
    private val navigationManager: NavigationManager,
    app: Application,
) : BaseViewModel(app) {

    /**
     * Starting with defaults means value and firstOrError have a filter to return before any
     * update arrives.
     */
    private val filterParamsSubject = BehaviorSubject.createDefault(FeedbackFilterParams())
    private var feedbacksPagingJob: Job? = null
    private var updateUnreadFeedbacksDisposable: Disposable? = null

    private val _filterParams = MutableLiveData<FeedbackFilterParams>()
    val filterParams: LiveData<FeedbackFilterParams> = _filterParams


    /**
     * Declared after filterParamsSubject and feedbacksPagingJob because its initializer reads
     * both, and Kotlin runs property initializers in declaration order.
     */
    private var _feedbacksPagingData: MutableLiveData<PagingData<FeedbackModel>> = createFeedbacksPagingData()
    /**
     * The getter rereads the field on each access, so later callers get the pager rebuilt by
     * onUnauthorized.
     */
    val feedbacksPagingData: LiveData<PagingData<FeedbackModel>>
        get() = _feedbacksPagingData


    /**
     * One-shot signal that tells the UI to refresh its list, posted on swipe and on every filter
     * update.
     */
    private val _needToRefreshFeedbacks = SingleLiveEvent<Boolean>()
    val needToRefreshFeedbacks: LiveData<Boolean> = _needToRefreshFeedbacks


    init {
        // Recreate the paging data once the user becomes unauthorized
        authRepo.observeAuthorized()
            .distinctUntilChanged()
            .skip(1)
            .filter { !it }
            .subscribeUntilCleared({ onUnauthorized() })

        // Filter changes reach filterParams only after 500 ms of quiet, and only if they differ
        // from the last value; two updates 200 ms apart post just the second.
        filterParamsSubject.debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { filterParams -> _filterParams.postValue(filterParams) }
            .subscribeUntilCleared()
    }

    fun onItemClick(model: FeedbackModel) {
        navigationManager.navigateTo { messages.feedback(model) }
    }

    fun swipeRefresh() {
        _needToRefreshFeedbacks.postValue(true)
        requestUpdateUnreadFeedbacks()
    }

    fun onUnauthorized() {
        _feedbacksPagingData = createFeedbacksPagingData()
    }

    fun currentFilterParams(): FeedbackFilterParams {
        // Falls back to default params if the subject holds no value.
        return filterParamsSubject.value ?: FeedbackFilterParams()
    }

    fun updateFilterParams(block: FeedbackFilterParams.() -> FeedbackFilterParams) {
        // The block receives the current params and returns their replacement, so each update
        // builds on the existing filter rather than on defaults.
        val newParams = currentFilterParams().block()
        filterParamsSubject.onNext(newParams)
        // Unlike filterParams, this refresh signal is posted immediately, not after the debounce.
        _needToRefreshFeedbacks.postValue(true)
        requestUpdateUnreadFeedbacks()
    }

    private fun createFeedbacksPagingData(): MutableLiveData<PagingData<FeedbackModel>> {
        // Stops the previous pager's job before building a new one; the callback below stores the
        // new job so the next rebuild can stop it.
        feedbacksPagingJob?.cancel()
        return createPagingMutableLiveData(
            { FeedbacksPagingSource.getPager(feedbacksRepo::getFeedbacks, filterParamsSubject.firstOrError()) },
            { feedbacksPagingJob = it }
        )
    }

    private fun requestUpdateUnreadFeedbacks() {
        // Disposing the previous request first leaves at most one unread update running, so
        // repeated swipes cancel earlier ones.
        updateUnreadFeedbacksDisposable?.dispose()
        updateUnreadFeedbacksDisposable = feedbacksRepo.updateUnreadFeedbacks().subscribeUntilCleared()
    }
}
