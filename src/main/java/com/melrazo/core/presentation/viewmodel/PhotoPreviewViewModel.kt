/*
 * Shows one photo at a time from a fixed list of URLs and steps forward or back through it. The
 * current URL lives in a BehaviorSubject, and the click handlers push the neighbouring URL into
 * it. A chain subscribed at construction turns each value into the counter text and the displayed
 * photo, both posted to LiveData.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.BehaviorSubject

class PhotoPreviewViewModel(
    photoUrl: String,
    private val photoUrls: List<String>,
    app: Application
) : BaseViewModel(app) {

    //region LiveData

    private val _counterText = MutableLiveData<String>()
    val counterText: LiveData<String> get() = _counterText

    /**
     * Seeded with the starting URL, so the counter and photo are posted as soon as the chain is
     * subscribed.
     */
    private val currentPhotoSubject = BehaviorSubject.createDefault(photoUrl)

    private val _currentPhoto = MutableLiveData<Any>()
    val currentPhoto: LiveData<Any> get() = _currentPhoto

    //endregion
    //region Functions

    fun clickNextPhotoButton() {
        setNextPhoto()
    }

    fun clickPrevPhotoButton() {
        setNextPhoto(-1)
    }

    private fun setNextPhoto(delta: Int = 1) {
        val current = currentPhotoSubject.value ?: return

        // getOrNull makes a step past either end do nothing, with no wrap-around; if current is
        // not in the list, indexOf gives -1, so next goes to index 0 and previous finds nothing.
        photoUrls
            .getOrNull(getCurrentPhotoIndex(current) + delta)
            ?.let(currentPhotoSubject::onNext)
    }

    private fun setCounterText(currentPhoto: String) {
        // For the second of five URLs, index 1 becomes 2 and the text reads "2 из 5"; a URL
        // missing from the list shows 0.
        val current = getCurrentPhotoIndex(currentPhoto) + 1
        val count = photoUrls.size

        _counterText.postValue(String.format(COUNTER_TEXT_FORMAT, current, count))
    }

    private fun getCurrentPhotoIndex(currentPhoto: String) = photoUrls.indexOf(currentPhoto)

    //endregion
    //region RX Chains

    private val photoUrlsFlowable = currentPhotoSubject
        .doOnNext(::setCounterText)
        .doOnNext(_currentPhoto::postValue)

    //endregion
    //region Lifecycle

    init {
        // photoUrlsFlowable is declared above this block, so it is already initialised when
        // subscribed here.
        photoUrlsFlowable.subscribeUntilCleared()
    }

    //endregion

    companion object {
        private const val COUNTER_TEXT_FORMAT = "%d из %d"
    }
}
