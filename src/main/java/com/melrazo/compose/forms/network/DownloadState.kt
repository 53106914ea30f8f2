/*
 * Reports a download's progress, its successful end or the error that stopped it.
 */
package com.melrazo.compose.forms.network

sealed class DownloadState {
    object Finished : DownloadState()
    data class Downloading(val progress: Int) : DownloadState()
    data class Failed(val error: Throwable) : DownloadState()
}
