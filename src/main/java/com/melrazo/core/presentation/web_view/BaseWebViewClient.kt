/*
 * A WebViewClient that hands URL loading decisions and page errors to the given callbacks. By
 * default every URL loads in the WebView itself and errors are ignored.
 */
package com.melrazo.core.presentation.web_view

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BaseWebViewClient(
    private val onShouldOverrideUrlLoading: (WebResourceRequest) -> Boolean = { false },
    private val onReceivedError: (WebResourceError) -> Unit = {},
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        onShouldOverrideUrlLoading(request)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        onReceivedError(error)
    }
}
