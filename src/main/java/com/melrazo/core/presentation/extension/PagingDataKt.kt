/*
 * Transforms the PagingData held in a MutableLiveData and posts the result. Because of postValue,
 * the change reaches observers later on the main thread, and these helpers may be called from any
 * thread.
 */
package com.melrazo.core.presentation.extension

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

fun <T : Any> PagingData<T>.getList(): List<T> = ArrayList<T>().also { list ->
    map(list::add)
}

/**
 * Posts the current value with [block] applied to each item.
 */
fun <T : Any> MutableLiveData<PagingData<T>>.applyMap(block: (T) -> T) {
    val value = this.value
    // If the current value is null, null is posted again.
    postValue(value?.let { it.map(block) })
}

/**
 * Posts the current value keeping only the items matching [block].
 */
fun <T : Any> MutableLiveData<PagingData<T>>.applyFilter(block: (T) -> Boolean) {
    val value = this.value
    postValue(value?.let { it.filter(block) })
}
