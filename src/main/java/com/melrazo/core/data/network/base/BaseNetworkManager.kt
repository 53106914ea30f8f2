/*
 * Provides shared OkHttp and Retrofit pieces for subclasses: header constants, a Retrofit factory
 * with Gson and RxJava2 adapters, logging and Stetho interceptors, and tokenInterceptor.
 * tokenInterceptor adds an authorization header unless one is already set, and logs transport
 * failures with the URL. On a response outside 2xx it logs the response and throws the subclass's
 * getServerException result when that is non-null.
 */
package com.melrazo.core.data.network.base

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.data.network.exceptions.HttpException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseNetworkManager {

    companion object {
        const val AUTH_HEADER = "authorization"
        const val ORIGIN_HEADER = "origin"
        const val HOST_HEADER = "host"

        const val BEARER_TOKEN_TYPE = "Bearer"

        val CONNECTION_TIMEOUT = 30L

        const val WEB_SOCKET_PING_INTERVAL = 25L

        /**
         * Joins the type and the token with one space, so "abc" gives "Bearer abc".
         */
        fun getBearerAuthHeaderValue(accessToken: String): String {
            return "$BEARER_TOKEN_TYPE $accessToken"
        }


        fun buildRetrofit(apiUrl: String, httpClient: OkHttpClient, gson: Gson): Retrofit {
            return Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    /**
     * HEADERS level logs the request and response lines and headers but no bodies, so token
     * bodies stay out of the log, and the authorization value is redacted.
     */
    protected val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader(AUTH_HEADER)
    }


    protected val stethoInterceptor = StethoInterceptor()


    /**
     * Returning null lets an unsuccessful response pass through to the caller unchanged; a
     * non-null exception is thrown from the interceptor instead.
     */
    abstract fun getServerException(response: Response): Exception?

    abstract fun getAuthorizationHeaderValue(): String?


    protected val tokenInterceptor = Interceptor { chain ->
        val originalRequest = chain.request()

        // The header is added before proceeding, so the request that is sent, and any 401
        // answering it, carries the header that BaseAuthenticator checks for.
        val requestWithAuthHeader = addAuthorizationHeader(originalRequest)

        //проверяем на фатальную ошибку при выполнении
        val response = executeRequestOrThrow(requestWithAuthHeader, chain)

        handleResponse(response)

        response
    }


    private fun handleResponse(response: Response) {
        try {
            // Codes 200–299 return at once, skipping both the logging and the server-exception
            // lookup.
            if (response.isSuccessful) return


            Crashlytics.logException(HttpException(response))

            //ошибка сервера
            val serverException = getServerException(response)

            if (serverException != null) throw serverException

        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    /**
    Если при выполнении запроса происходит ошибка (например, SocketTimeoutException) -
    логируем её вместе с URL запроса и выбрасываем дальше
     */
    private fun executeRequestOrThrow(request: Request, chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(request)
        } catch (throwable: Throwable) {
            Crashlytics.logException(
                throwable,
                mapOf(
                    "URL" to "${request.method} ${request.url}"
                )
            )

            // Rethrown unchanged, so callers still see the original exception type after the URL
            // has been recorded.
            throw throwable
        }
    }

    /**
     * Adds the authorization header.
     * Doesn't add it if the request already has a non-blank Authorization header.
     */
    private fun addAuthorizationHeader(request: Request): Request {
        val authHeader = getAuthorizationHeaderValue()

        val existingAuthHeader = request.header(AUTH_HEADER)

        // A null or blank header counts as absent; any other existing value is kept, so an
        // explicitly set header wins over the provider.
        if (!existingAuthHeader.isNullOrBlank()) {
            return request
        }

        // When the provider returns null, the request goes out without an authorization header.
        return authHeader?.let {
            request.newBuilder()
                .addHeader(AUTH_HEADER, it)
                .build()
        } ?: request
    }


}
