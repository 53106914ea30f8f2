/*
 * Text-field pipelines for view models: the texts an input pushes into a subject reach the model
 * once per change. A subject that holds a value can also be updated from its current value.
 */
package com.melrazo.core.extension

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Passes each text that differs from the one before to onText, and emits it on.
 */
fun Observable<String>.observeText(onText: (String) -> Unit): Observable<String> =
    distinctUntilChanged().doOnNext(onText)

/**
 * Emits transform applied to the subject's current value. A subject without a value is left as it
 * is.
 */
fun <T : Any> BehaviorSubject<T>.update(transform: (T) -> T) {
    value?.let { onNext(transform(it)) }
}
