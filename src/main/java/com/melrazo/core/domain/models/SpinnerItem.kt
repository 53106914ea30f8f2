/*
 * Wraps a value of type T as the model behind a spinner entry.
 */
package com.melrazo.core.domain.models

interface SpinnerItem<T> {
    val model: T?
}
