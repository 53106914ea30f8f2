/*
 * Hosts a WebView page whose URL and toolbar title come from subclasses. When the view is created,
 * it turns on JavaScript and DOM storage, clears every stored cookie, optionally sets one cookie
 * for the page's scheme and host, then loads the URL. Downloads started inside the page go to the
 * resources repository along with the current cookies and the request metadata as headers, and a
 * toast follows. The shared CookieManager links the cookie set before loading to the cookies read
 * at download time.
 */
package com.melrazo.core.presentation.fragment.base

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentBaseWebViewBinding
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.web_view.BaseWebViewClient
import org.koin.android.ext.android.inject

abstract class BaseWebViewFragment : BaseBindingFragment<FragmentBaseWebViewBinding>() {

    companion object {

        private const val COOKIE_URL_FORMAT: String = "%s://%s"
    }

    override val bindingInflater: InflateFragment<FragmentBaseWebViewBinding> =
        FragmentBaseWebViewBinding::inflate

    private val resourcesRepo: ResourcesRepo by inject()

    private val webViewClient = BaseWebViewClient()
    /**
     * CookieManager is a process-wide singleton, so clearing or setting cookies here affects every
     * WebView in the app.
     */
    private val cookieManager = CookieManager.getInstance()

    // region life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setupToolbar(
                fragmentBaseWebViewToolbar.root,
                getTitle()
            )
            fragmentBaseWebViewWebview.run {
                webViewClient = this@BaseWebViewFragment.webViewClient
                settings.run {
                    domStorageEnabled = true
                    javaScriptEnabled = true
                }
                setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                    onDownloadStart(
                        url,
                        userAgent,
                        contentDisposition,
                        mimetype,
                        contentLength
                    )
                }
                loadUrl(this)
            }
        }
    }
    // endregion

    // region private functions

    private fun loadUrl(webView: WebView) {
        // Removal must run before the optional cookie is set; in the reverse order the new cookie
        // would be wiped.
        removeCookies()
        // The default getCookieValue returns null, so no cookie is set unless a subclass overrides
        // it.
        getCookieValue()?.also {
            setCookie(webView, it)
        }
        webView.loadUrl(getUrl())
    }

    private fun removeCookies() {
        // Skips clearing and flushing when the store is already empty.
        if (cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }
    }

    private fun setCookie(webView: WebView, cookieValue: String) {
        cookieManager.run {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
            setCookie(getCookieUrl(), cookieValue, null)
            // Flushing writes the cookie to persistent storage before the page request is made.
            flush()
        }
    }

    private fun getCookieUrl(): String = Uri.parse(getUrl()).run {
        String.format(
            COOKIE_URL_FORMAT,
            scheme,
            host
        )
    }

    private fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long?
    ) {
        resourcesRepo.run {
            // Reads whatever cookies are stored for the download URL, including any the page
            // itself set, so the download request carries the page's session cookies.
            val cookie = cookieManager.getCookie(url)
            val fileName =
                URLUtil.guessFileName(url, contentDisposition, mimeType)
            val downloadingFile = resourcesRepo.getString(R.string.downloading_file)
            // Each optional header is added only when it has a value: empty strings are skipped
            // and so are non-positive lengths. A contentLength of 0 therefore adds no
            // Content-Length entry.
            downloadFile(
                url,
                fileName,
                description = downloadingFile,
                mimeType = mimeType,
                headers = mapOf("Cookie" to cookie).let { headerList ->
                    userAgent?.takeIf(String::isNotEmpty)?.let { ua ->
                        headerList.plus("User-Agent" to ua)
                    } ?: headerList
                }.let { headerList ->
                    contentDisposition?.takeIf(String::isNotEmpty)?.let { cd ->
                        headerList.plus("Content-Disposition" to cd)
                    } ?: headerList
                }.let { headerList ->
                    mimeType?.takeIf(String::isNotEmpty)?.let { mt ->
                        headerList.plus("Content-Type" to mt)
                    } ?: headerList
                }.let { headerList ->
                    contentLength?.takeIf { it > 0L }?.let {
                        headerList.plus("Content-Length" to contentLength.toString())
                    } ?: headerList
                }
            )
            showToast(downloadingFile)
        }
    }
    // endregion

    // region abstract functions

    abstract fun getUrl(): String
    /**
     * Supplies the text shown in the toolbar that onViewCreated sets up.
     */
    abstract fun getTitle(): String
    // endregion

    // region open functions

    open fun getCookieValue(): String? = null
    // endregion
}
