/*
 * States of an operation: loading, complete, or failed with its throwable.
 */
package com.melrazo.core.presentation.extension

sealed class Event {
    data object Loading: Event()
    data object Complete: Event()
    data class Error(val throwable: Throwable): Event()
}
