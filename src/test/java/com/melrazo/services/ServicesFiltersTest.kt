/*
 * The parameters that the statements and certificates filters send, and the calendar tab:
 * ServicesRepoImpl over the Retrofit ServicesApi as the services network module builds it, against a local
 * server that records each request.
 */
package com.melrazo.services

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.extension.getEndOfDay
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.data.repo.ServicesRepoImpl
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.util.Date

/**
 * No Robolectric: ServicesRepoImpl and Retrofit run on the plain JVM. Each test reads back what
 * the repo sent from the server's recorded requests.
 */
class ServicesFiltersTest {

    private val server = MockWebServer()
    private val gson = Gson()
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    /**
     * The forms api proxy throws on any call, naming the method. A filter path that did reach it
     * would therefore fail the test rather than pass.
     */
    private val repo = ServicesRepoImpl(
        retrofit.create(ServicesApi::class.java),
        // The filters never reach the forms api.
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFormsApi::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as IFormsApi,
    )

    /**
     * Only the codes of this service and this state ("findingSuitableJob", "inProgress") are
     * expected in the request bodies; their names are not.
     */
    private val measure = SznServicesDTO("findingSuitableJob", "Поиск работы", null, null, null, null)
    private val active = SznApplicationStateDTO("inProgress", "В работе", true)
    /**
     * Two instants that fall on different days. The requests must carry start's start-of-day and
     * end's end-of-day, not these raw millis.
     */
    private val start = 1_700_000_000_000L
    private val end = 1_700_900_000_000L

    @After
    fun tearDown() = server.shutdown()

    /**
     * An empty one-page answer. Each repo call here needs one enqueued before it, because the call
     * waits for its response.
     */
    private fun enqueuePage() = server.enqueue(
        MockResponse().setBody("""{"total":1,"totalWorkPlaces":0,"pages":1,"result":[]}""")
    )

    /**
     * takeRequest blocks until the next recorded request, so body() must come after the call it
     * checks and consumes that call's request.
     */
    private fun body(): JsonObject = server.takeRequest().let { request ->
        gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
    }

    /**
     * getAsJsonArray gives null for an absent name, and mapping it then throws. Asserting an empty
     * list with these helpers therefore also asserts that the array was sent.
     */
    private fun JsonObject.strings(name: String) = getAsJsonArray(name).map { it.asString }

    private fun JsonObject.longs(name: String) = getAsJsonArray(name).map { it.asLong }

    @Test
    fun statementsFilterIsSentAsCodesAndDayBounds() = runBlocking {
        enqueuePage()
        // Page 2 of size 20, with a filter that sets one service, one state and both dates.
        repo.getStatements(2, 20, StatementFilter(setOf(measure), setOf(active), start, end))

        val request = body()
        assertEquals(2, request.get("currentPage").asInt)
        assertEquals(20, request.get("pageSize").asInt)
        assertEquals(listOf("findingSuitableJob"), request.strings("serviceCode"))
        assertEquals(listOf("inProgress"), request.strings("state"))
        // created is a two-element [from, to] array, widened to whole days: the start of start's
        // day to the end of end's day.
        assertEquals(listOf(Date(start).getStartOfDay().time, Date(end).getEndOfDay().time), request.longs("created"))

        // The default filter sends no service or state restriction and no date range.
        enqueuePage()
        repo.getStatements(0, 20, StatementFilter.defaultFilter)
        val empty = body()
        // The default filter leaves serviceCode and state out of the body altogether, while
        // created is still present as an empty array.
        assertTrue(!empty.has("serviceCode") && !empty.has("state"))
        assertEquals(emptyList<Long>(), empty.longs("created"))
    }

    @Test
    fun docRequestsFilterTrimsNumberAndClosesTheRange() = runBlocking {
        enqueuePage()
        // The number has spaces around it, and the filter also sets a service, a state and both
        // dates.
        repo.getDocRequests(0, 20, DocRequestFilter(" 12-34 ", setOf(measure), setOf(active), start, end))

        val request = server.takeRequest()
        // Document requests go to the candidate's doc requests path, not the statements one.
        assertEquals("/rt/v1/sznDocRequests/candidate", request.path)
        val json = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        // The trimmed number is sent as a one-element list.
        assertEquals(listOf("12-34"), json.strings("docNumber"))
        assertEquals(listOf("findingSuitableJob"), json.strings("serviceCode"))
        assertEquals(listOf("inProgress"), json.strings("state"))
        assertEquals(listOf(Date(start).getStartOfDay().time, Date(end).getEndOfDay().time), json.longs("created"))

        // Only an end date: the range starts at zero; a blank number is not sent as a number.
        enqueuePage()
        repo.getDocRequests(0, 20, DocRequestFilter("  ", null, null, null, end))
        val onlyEnd = body()
        // A number that is blank after trimming is sent as an empty docNumber array.
        assertEquals(emptyList<String>(), onlyEnd.strings("docNumber"))
        // Trace: the start is null, so it becomes 0L, and the end becomes the end of its day,
        // giving [0, end of end's day].
        assertEquals(listOf(0L, Date(end).getEndOfDay().time), onlyEnd.longs("created"))
    }

    @Test
    fun calendarTabIsSentAsServiceState() = runBlocking {
        // Each calendar tab paired with the serviceState value it must send.
        val tabs = mapOf(
            CalendarServiceState.Active to "active",
            CalendarServiceState.Expect to "expect",
            CalendarServiceState.Completed to "completed",
        )
        // One response is enqueued per call and taken right after it, so each request is checked
        // against its own tab.
        tabs.forEach { (tab, param) ->
            server.enqueue(MockResponse().setBody("{}"))
            repo.getMyCalendarTasks(1, 10, tab)
            val url = server.takeRequest().requestUrl!!
            assertEquals(param, url.queryParameter("serviceState"))
            // The page number reaches the server as the query string "1".
            assertEquals("1", url.queryParameter("page"))
        }
    }

    @Test
    fun calendarPageCountsItsPagesWithAPartialLastOne() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"success":{"currentPage":1,"pageSize":10,"totalCount":25,"records":[]}}"""))
        // Trace: 25 records at 10 per page make two full pages and a third with 5, so pages is 3
        // and not 2.
        assertEquals(3L, repo.getMyCalendarTasks(1, 10, CalendarServiceState.Active).success!!.pages)
    }
}
