/*
 * LiveData that hands each value once to any number of observers. Observers are kept in a local
 * set, and a single internal observer registered with the base class fans values out to them.
 * pending is raised on each set and cleared on delivery, so a value is not delivered again on
 * resubscription or lifecycle restarts.
 */
package com.melrazo.core.presentation.util

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class BroadcastSingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    private val observers = mutableSetOf<Observer<in T>>()

    // Delivers each newly set value once to every registered observer
    private val internalObserver = Observer<T> { o: T ->
        if (pending.compareAndSet(true, false)) {
            observers.forEach { it.onChanged(o) }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers.add(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(observer)
            }
        })
        // The internal observer is attached only on the first call, so delivery follows the
        // lifecycle of the owner passed then.
        if (!hasObservers()) {
            super.observe(owner, internalObserver)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before the base class dispatches, or the internal observer would
        // drop the value.
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Observers receive null as the signal.
        value = null
    }
}
