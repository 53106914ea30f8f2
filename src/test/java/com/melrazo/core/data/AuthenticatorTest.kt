/*
 * The token refresh behind every authorised call: when several requests get 401 at once,
 * BaseAuthenticator refreshes the tokens once and retries each request with the new header,
 * against a local server that accepts only the refreshed token.
 */
package com.melrazo.core.data

import com.melrazo.core.data.network.base.BaseAuthenticator
import com.melrazo.core.data.network.base.BaseNetworkManager
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checks BaseAuthenticator inside OkHttp against a MockWebServer that answers 200 only when the
 * auth header is "Bearer new", and 401 otherwise. An anonymous subclass counts its refreshes,
 * holds each refresh for 500 ms and then switches its token from old to new. Two concurrent calls
 * sent with the old header must both end with 200 after exactly one refresh, and a call sent with
 * no auth header must stay at 401 with no refresh.
 */
class AuthenticatorTest {

    private val server = MockWebServer().apply {
        // The dispatcher decides per request, so a first attempt with the old header gets 401 and
        // a retry with the refreshed header gets 200.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.getHeader(BaseNetworkManager.AUTH_HEADER) == "Bearer new") MockResponse().setBody("ok")
                else MockResponse().setResponseCode(401)
        }
    }

    /**
     * Incremented from both pool threads, so it is atomic.
     */
    private val refreshes = AtomicInteger()

    private val authenticator = object : BaseAuthenticator() {
        // Volatile, so the thread that did not run the refresh sees the new token when it builds
        // its retry header.
        @Volatile
        var token = "old"

        override fun refreshAuthData() {
            refreshes.incrementAndGet()
            // Long enough for the other request's 401 to arrive while this refresh runs.
            Thread.sleep(500)
            token = "new"
        }

        // Read for each retry, so every retry made after a refresh carries "Bearer new".
        override fun getAuthorizationHeaderValue() = "Bearer $token"
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun concurrentUnauthorizedRequestsShareOneRefresh() {
        val client = OkHttpClient.Builder().authenticator(authenticator).build()
        val call = Callable {
            client.newCall(
                Request.Builder().url(server.url("/cvs")).header(BaseNetworkManager.AUTH_HEADER, "Bearer old").build()
            ).execute().use { it.code }
        }
        val pool = Executors.newFixedThreadPool(2)
        // Both calls are submitted before either is awaited, so they run at the same time on the
        // pool's two threads; get's 10-second limit fails the test instead of blocking forever.
        val codes = listOf(pool.submit(call), pool.submit(call)).map { it.get(10, TimeUnit.SECONDS) }
        pool.shutdown()

        assertEquals(listOf(200, 200), codes)
        // One refresh means the second request's 401 reused the first refresh instead of starting
        // its own.
        assertEquals(1, refreshes.get())
    }

    @Test
    fun requestWithoutAuthorizationIsNotRetried() {
        val client = OkHttpClient.Builder().authenticator(authenticator).build()
        // The request carries no auth header, and the test expects its 401 to be returned as it
        // is, with no refresh and no retry.
        val code = client.newCall(Request.Builder().url(server.url("/public")).build()).execute().use { it.code }

        assertEquals(401, code)
        assertEquals(0, refreshes.get())
    }
}
