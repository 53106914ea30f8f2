/*
 * Turns Timber.Forest into a bound (Throwable) -> Unit, so any throwable given to invoke is logged
 * at debug level through d.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

private class ErrorLogReference(
    obj: Timber.Forest,
) : FunctionReferenceImpl(1, obj, Timber.Forest::class.java, "d", "d(Ljava/lang/Throwable;)V", 0),
    (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        (receiver as Timber.Forest).d(p1)
    }
}
