/*
 * Builds the app's OkHttp clients on top of BaseNetworkManager, whose interceptors and timeout
 * constant they share. The auth client keeps redirects and uses OkHttp's default timeouts. The
 * push client adds fixed timeouts. The middle client also adds the token interceptor and an
 * authenticator. The two overrides give the base class the current authorization header and a
 * ServerException for a response.
 */
package com.melrazo.core.data.network

import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.network.extension.addDebugInterceptor
import com.melrazo.core.domain.network.TokenManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Response

class NetworkManager(
    private val tokenManager: TokenManager
) : BaseNetworkManager() {

    fun provideAuthHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(false)
            .addDebugInterceptor(loggingInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .build()

    fun providePushHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .addDebugInterceptor(loggingInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .build()

    fun provideMiddleHttpClient(
        authenticator: TokenAuthenticator
    ): OkHttpClient =
        OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(tokenInterceptor)
            .addDebugInterceptor(loggingInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .build()

    override fun getAuthorizationHeaderValue() =
        tokenManager.getAuthData().authorizationHeaderValue

    override fun getServerException(response: Response) = ServerException(response)

}
