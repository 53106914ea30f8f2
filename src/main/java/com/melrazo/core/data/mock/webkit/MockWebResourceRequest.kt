/*
 * Stands in for a WebView request in mock mode: a main-frame GET redirect without a user gesture,
 * a fixed parsed URL, and a new empty header map on each call.
 */
package com.melrazo.core.data.mock.webkit

import android.net.Uri
import android.webkit.WebResourceRequest

class MockWebResourceRequest : WebResourceRequest {

    override fun getUrl() = Uri.parse("https://jobs.example/about?token=mock_access_token")

    override fun isForMainFrame() = true

    override fun isRedirect() = true

    override fun hasGesture() = false

    override fun getMethod() = "GET"

    override fun getRequestHeaders() = mutableMapOf<String, String>()

}
