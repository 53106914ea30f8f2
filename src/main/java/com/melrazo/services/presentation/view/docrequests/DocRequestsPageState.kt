/*
 * Closed set of doc requests screen states; Empty carries which empty variant to show, and Error
 * carries the failure.
 */
package com.melrazo.services.presentation.view.docrequests

sealed interface DocRequestsPageState {
    data object Loading: DocRequestsPageState
    data object Content: DocRequestsPageState
    data class Empty(val type: DocRequestsEmptyType): DocRequestsPageState
    data class Error(val error: Throwable): DocRequestsPageState
}
