/*
 * Empty paging data with fixed load states, for lists that have nothing to page yet: one that
 * reports the first load as running, and one that reports it finished with no items.
 */
package com.melrazo.services.presentation.viewmodel

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData

fun <T : Any> loadingPagingData(): PagingData<T> = PagingData.empty(
    LoadStates(
        refresh = LoadState.Loading,
        prepend = LoadState.NotLoading(endOfPaginationReached = false),
        append = LoadState.NotLoading(endOfPaginationReached = false),
    )
)

fun <T : Any> emptyLoadedPagingData(): PagingData<T> = PagingData.empty(
    LoadStates(
        refresh = LoadState.NotLoading(endOfPaginationReached = true),
        prepend = LoadState.NotLoading(endOfPaginationReached = true),
        append = LoadState.NotLoading(endOfPaginationReached = true),
    )
)
