/*
 * Starts a coroutine in lifecycleScope that forwards a paging adapter's load states to UI
 * callbacks.
 */
package com.melrazo.core.presentation.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.setPagingDataAdapterLoadStates(adapter: PagingDataAdapter<*, *>, showProgress: (Boolean) -> Unit = {}, showEmpty: () -> Unit = {}, processThrowable: (Throwable) -> Unit = {}) = lifecycleScope.launch {
    // Collection restarts on each RESUMED entry and is cancelled below it; the returned Job can
    // stop it.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        adapter.collectLatestLoadStates(showProgress, showEmpty, processThrowable)
    }
}
