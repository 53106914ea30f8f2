/*
 * Thin wrapper over Firebase Crashlytics for recording exceptions, with optional string key/value
 * context, and for breadcrumb log messages.
 */
package com.melrazo.core.data.network

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.recordException
import com.melrazo.core.presentation.extension.lazyUnsynchronized

object Crashlytics {

    /**
     * Suggested keys for the params map of logException.
     */
    const val PARAM_SCREEN = "SCREEN"
    const val PARAM_URL = "URL"

    private val firebaseCrashlytics: FirebaseCrashlytics by lazyUnsynchronized { Firebase.crashlytics }

    fun logException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    fun logException(
        throwable: Throwable,
        params: Map<String, String>
    ) {
        // Each map entry becomes a custom key that is recorded with this exception.
        firebaseCrashlytics.recordException(throwable) {
            params.forEach {
                key(it.key, it.value)
            }
        }
    }

    fun logMessage(message: String) {
        firebaseCrashlytics.log(message)
    }

}
