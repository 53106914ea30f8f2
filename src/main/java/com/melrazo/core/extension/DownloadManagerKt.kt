/*
 * Adds every entry of a header map to a DownloadManager request.
 */
package com.melrazo.core.extension

import android.app.DownloadManager

fun DownloadManager.Request.addRequestHeaders(headers: Map<String, String>?): DownloadManager.Request {
    var currentRequest = this
    // A null map leaves the request unchanged; headers are added in the map's iteration order.
    headers?.keys?.forEach { currentRequest = currentRequest.addRequestHeader(it, headers[it]) }
    return currentRequest
}
