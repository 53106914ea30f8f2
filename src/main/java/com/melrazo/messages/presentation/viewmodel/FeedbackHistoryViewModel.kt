/*
 * Loads a feedback's history and publishes it as one-shot adapter content. The fragment passes the
 * feedback to onCreateFragment, and a request is made only when there is no saved state. The
 * history from FeedbacksRepo is mapped into vacancy, CV and history-event items, then dispatched
 * to adapterData. A new fetch cancels any request still pending.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.feedbacks.HistoryUiModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.presentation.adapter.delegate.HistoryEventDelegate
import com.melrazo.messages.presentation.adapter.delegate.VacancyDelegate

import io.reactivex.disposables.Disposable

class FeedbackHistoryViewModel(
        appRepo: AppRepo,
        private val resourcesRepo: ResourcesRepo,
        private val feedbacksRepo: FeedbacksRepo,
        app: Application,
) : BaseViewModel(app) {

    private val _adapterData = MutableLiveData<ContentEvent<FeedbackHistoryAdapterData>>()
    val adapterData: LiveData<ContentEvent<FeedbackHistoryAdapterData>> = _adapterData

    private val appType = appRepo.getAppType()

    /**
     * Holds the in-flight history request so that a later fetch can dispose of it before starting
     * another.
     */
    private var getHistoryDisposable: Disposable? = null

    fun onCreateFragment(
            savedInstanceState: Bundle?, feedback: FeedbackModel,
    ) {
        // A first creation, or a recreation whose view model has not started a request yet (e.g.
        // after the process was killed), fetches; otherwise the held history stays.
        if (savedInstanceState == null || getHistoryDisposable == null) {
            fetchHistory(feedback)
        }
    }

    private fun fetchHistory(feedback: FeedbackModel) {
        // Disposing of the previous request first keeps an older response from being dispatched
        // after a newer one.
        getHistoryDisposable?.dispose()
        getHistoryDisposable = feedbacksRepo.getHistory(feedback.id)
                .map {
                    getAdapterData(feedback, it)
                }
                .dispatchTo(_adapterData)
                .also { addDisposable(it) }
    }

    /**
     * listOfNotNull drops any null among the vacancy and CV models, and the single history-event
     * model is always appended last.
     */
    private fun getAdapterData(
            feedback: FeedbackModel,
            history: HistoryUiModel,
    ) = FeedbackHistoryAdapterData(
            feedback = feedback,
            items = listOfNotNull(
                    VacancyDelegate.Model(resourcesRepo, feedback.vacancy),
                    VacancyDelegate.Model(resourcesRepo, feedback.cv),
            ) + HistoryEventDelegate.Model(appType, resourcesRepo, history)
    )
}
