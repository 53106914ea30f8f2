/*
 * Helpers for a PagingDataAdapter. One triggers a reload on demand, and the other turns its
 * load-state flow into progress, empty and error callbacks, looking only at the refresh state, so
 * append and prepend loads never reach these callbacks.
 */
package com.melrazo.core.presentation.extension

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Refresh PagingDataAdapter when [refresh] is true.
 */
fun PagingDataAdapter<*, *>.refresh(refresh: Boolean) {
    if (refresh) refresh()
}

/**
 * Collects the latest load states and reports progress, an empty list and refresh errors.
 */
suspend fun PagingDataAdapter<*, *>.collectLatestLoadStates(
    showProgress: (Boolean) -> Unit = {},
    showEmpty: () -> Unit = {},
    processThrowable: (Throwable) -> Unit = {}
) {
    loadStateFlow.collectLatest { states ->

        runCatching {
            val refresh = states.refresh
            showProgress(refresh is LoadState.Loading)

            when (refresh) {

                is LoadState.Loading -> Unit

                // show empty list if everything is fine
                is LoadState.NotLoading -> {
                    // Empty is reported only once a refresh has finished with zero items.
                    if (itemCount == 0) showEmpty()
                }

                // process non-null errors
                is LoadState.Error -> {
                    processThrowable(refresh.error)
                }
            }
        }.onFailure {
            Timber.d(it)
        }
    }
}
