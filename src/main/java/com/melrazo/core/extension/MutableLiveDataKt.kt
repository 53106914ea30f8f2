/*
 * Posts only when the value differs by equals from the current one.
 */
package com.melrazo.core.extension

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postValueIfChanged(value: T) {
    if (this.value != value) {
        postValue(value)
    }
}
