/*
 * Turns Paging load states and the loaded item count into one DocRequestsPageState, checking the
 * branches in order so that the first match wins.
 */
@file:JvmName("DocRequestsPageStateKt")

package com.melrazo.services.presentation.view.docrequests

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun docRequestsPageState(
    loadStates: CombinedLoadStates,
    itemCount: Int,
    emptyType: DocRequestsEmptyType
): DocRequestsPageState = when {
    // Any loaded items take priority, so a failed refresh over rows already shown still yields
    // Content.
    itemCount > 0 -> DocRequestsPageState.Content
    loadStates.refresh is LoadState.Error ->
        DocRequestsPageState.Error((loadStates.refresh as LoadState.Error).error)
    loadStates.refresh is LoadState.Loading ->
        DocRequestsPageState.Loading
    // Empty needs zero items, refresh neither failing nor loading, and appending finished; a
    // failed append yields Error; any other mix stays Loading.
    loadStates.append.endOfPaginationReached ->
        DocRequestsPageState.Empty(emptyType)
    loadStates.append is LoadState.Error ->
        DocRequestsPageState.Error((loadStates.append as LoadState.Error).error)
    else -> DocRequestsPageState.Loading
}
