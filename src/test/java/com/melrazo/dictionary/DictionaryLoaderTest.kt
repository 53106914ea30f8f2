/*
 * The dictionary loading that dynamic forms run, joined as DynamicFormViewModel joins it: the network api
 * from DictionaryApiFactory over Retrofit with the dictionary Gson types, a loader from FJDictionaryLoaderFactory,
 * and FJDictionaryRepository, against a local server that serves a small dictionary.
 */
package com.melrazo.dictionary

import com.google.gson.GsonBuilder
import com.melrazo.dictionary.api.DictionaryApiFactory
import com.melrazo.dictionary.gson.registerDictionaryTypes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This runs as a plain JVM test with no Android runner; only the network, Gson and coroutine
 * pieces take part.
 */
class DictionaryLoaderTest {

    private val server = MockWebServer()
    /**
     * With SupervisorJob, one load that fails does not cancel the scope for the later loads in the
     * same test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val gson = GsonBuilder().registerDictionaryTypes().create()
    /**
     * The base URL is the mock server's root, so the paths asserted below are exactly the ones the
     * dictionary api builds.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    /**
     * The repository is built from the loader the factory makes, running on Dispatchers.IO inside
     * this test's scope.
     */
    private val repository = FJDictionaryRepository(
        FJDictionaryLoaderFactory.createDictionaryLoader(
            DictionaryApiFactory { retrofit }.createNetworkApi()!!,
            scope = scope,
            dispatcher = Dispatchers.IO,
        )
    )

    @After
    fun tearDown() {
        // The loader's coroutines are cancelled before the server shuts down, so no load is still
        // waiting on a closed server.
        scope.cancel()
        server.shutdown()
    }

    /** The state that the load settles in: a load that a newer one replaced reports its cancellation first. */
    private fun load(info: FJDictionaryInfo, term: String?) = runBlocking {
        // The timeout makes a load that never settles fail the test after ten seconds instead of
        // hanging it.
        withTimeout(10_000) {
            // Null means no state has come yet; a load replaced by a newer one first reports a
            // CancellationException, and that state is skipped here.
            repository.getDictionaryFlow(info, term, false).filterNotNull()
                .first { it.exceptionOrNull() !is CancellationException }
        }
    }

    /**
     * For example, serve("rus" to "Русский") queues the body [{"code":"rus","name":"Русский"}];
     * the names are not escaped, so they must not contain quotes.
     */
    private fun serve(vararg items: Pair<String, String>) = server.enqueue(
        MockResponse().setBody(items.joinToString(",", "[", "]") { (code, name) -> """{"code":"$code","name":"$name"}""" })
    )

    @Test
    fun `a search returns the matching items of a short dictionary loaded once`() {
        serve("rus" to "Русский", "eng" to "Английский", "deu" to "Немецкий")

        // The lowercase term "анг" matches "Английский", which starts with a capital, so the
        // matching ignores case.
        val found = load(defaultDictionary("Languages"), "анг").getOrThrow()!!

        // Each item keeps its code, its display value and the raw map of the fields it came with.
        assertEquals(listOf(FJDictionaryItem("eng", "Английский", mapOf("code" to "eng", "name" to "Английский"))), found.items)
        assertEquals("/rt/v1/forms/reference/Languages", server.takeRequest().path)
        // The second load has no term and returns all three items.
        assertEquals(3, load(defaultDictionary("Languages"), null).getOrThrow()!!.items.size)
        // The assertion that only one request was made shows that the second load was answered
        // from the first one's data.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `a large dictionary is searched on the server, and an empty search loads nothing`() {
        // For this dictionary a blank term gives no result at all, and no request is sent.
        assertNull(load(defaultDictionary("okpdtr"), " ").getOrThrow())
        assertEquals(0, server.requestCount)

        serve("27156" to "Программист")
        val found = load(defaultDictionary("okpdtr"), "прог").getOrThrow()!!

        assertEquals(listOf("Программист"), found.items.map { it.value })
        // The term travels as the URL-encoded term query parameter, so this dictionary is filtered
        // on the server.
        assertEquals("/rt/v1/forms/reference/okpdtr?term=%D0%BF%D1%80%D0%BE%D0%B3", server.takeRequest().path)
    }

    @Test
    fun `an item with a list member still loads`() {
        // Besides code and name, the item has a member holding an array, which the registered
        // types must accept.
        server.enqueue(MockResponse().setBody("""[{"code":"czn-77-1","name":"Центр занятости","services":["SERVICE_JOB_SEARCH","SERVICE_EDUCATION"]}]"""))

        assertEquals(listOf("Центр занятости"), load(defaultDictionary("czn"), "центр").getOrThrow()!!.items.map { it.value })
    }

    @Test
    fun `a failing source gives the error state`() {
        // A 500 response with no body stands for the source failing.
        server.enqueue(MockResponse().setResponseCode(500))

        val error = load(defaultDictionary("Languages"), null).exceptionOrNull()

        // The failure comes back as the error state rather than a thrown exception, and it keeps
        // the HTTP code.
        assertTrue(error is DictionaryLoadException)
        assertEquals(500, (error as DictionaryLoadException).httpCode)
    }
}
