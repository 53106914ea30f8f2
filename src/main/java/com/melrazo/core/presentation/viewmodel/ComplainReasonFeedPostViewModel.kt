/*
 * Drives the screen where a user picks why a feed post is being reported and then sends the
 * complaint. The screen stores the chosen post and violation through the setters and loads the
 * violation list into violations. It then calls requestSendComplaint, which reads both stored
 * values, so both setters must have run and their posted values been delivered first. Each request
 * cancels its own earlier call before starting, and the outcome reaches the observable fields
 * through dispatchTo.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.ViolationModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent

import io.reactivex.disposables.Disposable

class ComplainReasonFeedPostViewModel(
    private val feedRepo: FeedRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private var violationsDisposable: Disposable? = null

    // in
    private val _selectedFeedPost = MutableLiveData<FeedPostModel>()
    private val _selectedViolation = MutableLiveData<ViolationModel>()

    // out
    private val _violations = MutableLiveData<ContentEvent<List<ViolationModel>>>()
    val violations: LiveData<ContentEvent<List<ViolationModel>>> = _violations

    // internal
    private var sendComplaintDisposable: Disposable? = null

    // out
    private val _sentComplaint = SingleLiveEvent<Event>()
    val sentComplaint: LiveData<Event> = _sentComplaint

    fun setSelectedFeedPost(feedPost: FeedPostModel?) {
        _selectedFeedPost.postValue(feedPost)
    }

    fun setSelectedViolation(violation: ViolationModel?) {
        _selectedViolation.postValue(violation)
    }

    fun clickSelectReasonButton() {
        navigationManager.navigateTo { feed.complainCommentFeedPost() }
    }

    fun requestGetViolations() {
        // Disposing the previous subscription first keeps a repeated request from delivering two
        // overlapping results into violations.
        violationsDisposable?.dispose()

        val disposable = feedRepo.getViolations().dispatchTo(_violations)
        disposable.let(::addDisposable)
        violationsDisposable = disposable
    }

    fun requestSendComplaint(text: String) {
        // Throws instead of sending when either selection is missing. postValue delivers on the
        // main thread later, so a value set just before this call may not be visible yet.
        val postId = _selectedFeedPost.value?.id ?: throw IllegalArgumentException("postId can't be null")
        val violationId = _selectedViolation.value?.id ?: throw IllegalArgumentException("violationId can't be null")

        sendComplaintDisposable?.dispose()

        val disposable = feedRepo
            .sendComplaint(postId, violationId, text)
            .dispatchTo(_sentComplaint)
        disposable.let(::addDisposable)
        sendComplaintDisposable = disposable
    }
}
