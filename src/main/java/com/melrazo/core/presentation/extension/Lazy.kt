package com.melrazo.core.presentation.extension

import kotlin.LazyThreadSafetyMode

/**
 * Alias for lazy that's slightly faster because it is not thread safe.
 */
fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
