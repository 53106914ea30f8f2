/*
 * Cancels an active job and its children; inactive jobs stay untouched.
 */
package com.melrazo.core.presentation.extension

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

fun Job.dispose() {
    if (isActive) {
        cancelChildren()
        cancel()
    }
}
