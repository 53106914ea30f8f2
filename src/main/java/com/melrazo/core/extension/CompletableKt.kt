/*
 * Shows progress on subscription and hides it on completion or error.
 */
package com.melrazo.core.extension

import io.reactivex.Completable

fun Completable.doOnProgress(showProgress: (Boolean) -> Unit): Completable =
        doOnSubscribe { showProgress(true) }
                .doOnComplete { showProgress(false) }
                .doOnError { showProgress(false) }
