/*
 * Text-field pipelines for view models: the texts an input pushes into a subject reach the model
 * once per change.
 */
package com.melrazo.core.extension

import io.reactivex.Observable

/**
 * Passes each text that differs from the one before to onText, and emits it on.
 */
fun Observable<String>.observeText(onText: (String) -> Unit): Observable<String> =
    distinctUntilChanged().doOnNext(onText)
