/*
 * Wraps each registered observer so that a value stored through setValue reaches at most one
 * observer delivery, using a shared pending flag that setValue raises and the first wrapped
 * observer to run clears. A value set while no observer is active stays pending, and it is
 * delivered once an observer becomes active.
 */
package com.melrazo.core.presentation.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A [MutableLiveData] that represents a single event.
 *
 * This class extends [MutableLiveData] to provide a way to observe changes in data,
 * but with the behavior that it only notifies one active observer of the change.
 * This is useful for situations where an event should be handled only once,
 * such as showing a toast message or navigating to a new screen.
 *
 * @param T The type of the data held by this LiveData.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * All wrapped observers share this flag, and compareAndSet lets exactly one of them consume
     * each set.
     */
    private val mPending = AtomicBoolean(false)

    /**
     * Subscribes the given [observer] to the lifecycle-aware changes.
     * If there is already a pending event, the observer will be notified immediately.
     *
     * @param owner The [LifecycleOwner] that controls the observer.
     * @param observer The observer that will receive the change notifications.
     */
    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {

        // This only logs a warning; the observer is still registered, but it competes with the
        // others for each pending value.
        if (hasActiveObservers()) {
            Timber.tag(TAG)
                .w("Multiple observers registered but only one will be notified of changes")
        }

        // Forward a value only once per setValue call
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    /**
     * Sets the given [value] and marks the event as pending.
     *
     * @param value The value to be set.
     */
    @MainThread
    override fun setValue(value: T?) {
        // The flag must be raised before dispatch, because super.setValue calls active observers
        // synchronously.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event with a `null` value.
     */
    fun call() {
        // Goes through the overridden setValue, so the null event is also marked pending.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
