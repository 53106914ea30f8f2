/*
 * Answers 401 responses for OkHttp by refreshing credentials and retrying the failed request with
 * a fresh authorization header. authenticate skips requests without that header and any code other
 * than 401. It then either waits for a refresh already running or runs refreshAuthData itself, and
 * rebuilds the request from getAuthorizationHeaderValue. Subclasses must update what
 * getAuthorizationHeaderValue reads inside refreshAuthData.
 */
package com.melrazo.core.data.network.base

import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.data.network.base.BaseNetworkManager.Companion.AUTH_HEADER
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

abstract class BaseAuthenticator : Authenticator {

    /**
     * True only while a refresh runs. It is cleared in finally, so a failed refresh never leaves
     * waiters looping.
     */
    private val isRefreshing = AtomicBoolean(false)

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("START authenticate(): " + response.request.method + " " + response.request.url + " " + response.code)

        // If there's no access token in the request to the server, return null, otherwise we will
        // loop this request until we get an HTTP_UNAUTHORIZED
        if (!getHasAuthHeaderInRequest(response)) return null

        // If the response code is not 401, then we don't need to refresh the token
        if (!isHttpUnauthorized(response)) return null


        //заставляем подождать других, пока не обновится токен
        if (!isRefreshing.compareAndSet(false, true)) {
            // Polls every 100 ms until the refresh finishes, then retries with whatever header
            // value is current, without refreshing again.
            while (isRefreshing.get()) {
                Timber.d("ждем, пока обновится токен..")
                Thread.sleep(100)
            }
            return getRequestWithNewAuthorizationToken(response)
        }

        var request: Request? = null

        // Any Throwable from the refresh or the rebuild is logged and leaves request null, so
        // OkHttp stops retrying and hands the 401 to the caller.
        try {
            // Обновим токен
            Timber.d("Обновляем токен..")
            refreshAuthData()

            request = getRequestWithNewAuthorizationToken(response)
        } catch (ex: Throwable) {
            Crashlytics.logException(ex)
        } finally {
            isRefreshing.set(false)
            Timber.d("FINISH authenticate()")
        }

        return request
    }


    /**
     * Checks if there's an Authorization header with unwanted token.
     */
    private fun getHasAuthHeaderInRequest(response: Response): Boolean {
        return response.request.header(AUTH_HEADER) != null
    }

    private fun isHttpUnauthorized(response: Response): Boolean {
        return response.code == HttpURLConnection.HTTP_UNAUTHORIZED
    }

    private fun getRequestWithNewAuthorizationToken(response: Response): Request {
        val outdatedPrincipal = getAuthorizationHeaderValue()
        Timber.d("токен обновился, пробуем отправить запрос снова")
        // The old header is removed first, so the retry carries exactly one authorization value.
        return response.request.newBuilder()
            .removeHeader(AUTH_HEADER)
            .addHeader(AUTH_HEADER, outdatedPrincipal)
            .build()
    }


    /**
     * Must leave getAuthorizationHeaderValue returning the new value when it returns; throwing
     * here cancels the retry.
     */
    abstract fun refreshAuthData()

    abstract fun getAuthorizationHeaderValue(): String
}
