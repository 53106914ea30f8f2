/*
 * Bridges RxJava sources into LiveData. Each dispatchTo sets Loading at once, runs the source on
 * the io scheduler and writes results on the main thread, while the setup functions turn a
 * received event into callbacks on the observing side. Because value is assigned directly,
 * dispatchTo must be called on the main thread. The caller owns the returned Disposable and must
 * dispose it to stop further writes.
 */
package com.melrazo.core.presentation.extension

import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Subscribes on io, posts loading, values, errors and completion into [liveData] and returns the subscription.
 */
infix fun <T> Observable<out T>.dispatchTo(liveData: MutableLiveData<ContentEvent<T>>): Disposable {
    // Loading keeps the previous data, so a screen can go on showing old content while it reloads.
    liveData.value = ContentEvent.Loading(liveData.value?.data)

    // Observing on the main thread is what lets the callbacks below use the value setter instead
    // of postValue.
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                liveData.value = ContentEvent.Success(it)
            },
            {
                // The LiveData is read before it is overwritten, so the error carries the last
                // data: after Success(list), a failure posts Error with that same list.
                liveData.value = ContentEvent.Error(it, liveData.value?.data)
                Timber.d(it)
            },
            {
                // Completion carries the last emitted item, or null if the source emitted nothing.
                liveData.value = ContentEvent.Complete(liveData.value?.data)
            }
        )
}

/**
 * Subscribes on io, posts loading, the item and errors into [liveData] and returns the subscription.
 */
infix fun <T> Single<out T>.dispatchTo(liveData: MutableLiveData<ContentEvent<T>>): Disposable {
    liveData.value = ContentEvent.Loading(liveData.value?.data)

    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                // A Single emits no completion, so Success is its final state.
                liveData.value = ContentEvent.Success(it)
            },
            {
                liveData.value = ContentEvent.Error(it, liveData.value?.data)
                Timber.d(it)
            }
        )
}

/**
 * Subscribes on io, posts loading, completion and errors into [liveData] and returns the subscription.
 */
infix fun Completable.dispatchTo(liveData: MutableLiveData<Event>): Disposable {
    liveData.value = Event.Loading

    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                liveData.value = Event.Complete
            },
            {
                liveData.value = Event.Error(it)
                Timber.d(it)
            }
        )
}

/**
 * Passes this [ContentEvent] to the action matching its state.
 */
inline fun <T> ContentEvent<out T>.setup(
    noinline showProgressAction: ((showProgress: Boolean) -> Unit)? = null,
    loadingAction: () -> Unit = {},
    completeAction: () -> Unit = {},
    successAction: (data: T) -> Unit = {},
    errorAction: (throwable: Throwable) -> Unit = {}
) {
    // Progress is shown only for Loading; every other state calls it with false before its own
    // action runs.
    showProgressAction?.invoke(this is ContentEvent.Loading)

    when (this) {
        is ContentEvent.Loading -> loadingAction()
        is ContentEvent.Complete -> completeAction()
        is ContentEvent.Success -> successAction(data as T)
        is ContentEvent.Error -> errorAction(throwable)
    }
}

/**
 * Passes this [Event] to the action matching its state.
 */
inline fun Event.setup(
    noinline showProgressAction: ((showProgress: Boolean) -> Unit)? = null,
    loadingAction: () -> Unit = {},
    completeAction: () -> Unit = {},
    errorAction: (throwable: Throwable) -> Unit = {}
) {
    showProgressAction?.invoke(this is Event.Loading)

    when (this) {
        is Event.Loading -> loadingAction()
        is Event.Complete -> completeAction()
        is Event.Error -> errorAction(throwable)
    }
}
