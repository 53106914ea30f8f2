/*
 * Builds the OkHttp clients for the social backend and implements the token-header and error-type
 * overrides declared by BaseNetworkManager. The auth client has no authenticator or token
 * interceptor, so a 401 response on it is returned as is rather than retried. The main client adds
 * both and applies CONNECTION_TIMEOUT, in seconds, to connect, read and write.
 */
package com.melrazo.core.data.network

import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.exceptions.SocialServerException
import com.melrazo.core.data.network.extension.addDebugInterceptor
import com.melrazo.core.domain.network.TokenManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Response

class SocialNetworkManager(private val tokenManager: TokenManager) : BaseNetworkManager() {

    fun provideAuthHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addDebugInterceptor(loggingInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .build()
    }

    fun provideMainHttpClient(authenticator: SocialTokenAuthenticator): OkHttpClient {
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(tokenInterceptor)
            .addDebugInterceptor(loggingInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Read from TokenManager on every call rather than cached, so a token stored after a refresh
     * is returned the next time.
     */
    override fun getAuthorizationHeaderValue(): String? {
        return tokenManager.getAuthData().socialAuthorizationHeaderValue
    }

    override fun getServerException(response: Response): SocialServerException? {
        return SocialServerException(response)
    }
}
