/*
 * Models the states of a content load. Loading, Error and Complete may carry data, Success
 * requires it, and Error also holds the throwable.
 */
package com.melrazo.core.presentation.extension

sealed class ContentEvent<T>(
    open val data: T?
) {
    data class Loading<T>(
        override val data: T? = null,
    ) : ContentEvent<T>(data = data)

    data class Success<T>(
        override val data: T
    ) : ContentEvent<T>(data = data)

    data class Error<T>(
        val throwable: Throwable,
        override val data: T? = null,
    ) : ContentEvent<T>(data = data)

    data class Complete<T>(
        override val data: T? = null,
    ) : ContentEvent<T>(data = data)
}
