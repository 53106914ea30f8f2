/*
 * The host's part for the messages tests: starts the servers' stand-in and the app as Android does (App, the
 * manifest's providers, MainActivity), picks the user's kind on onboarding, signs in through the app's own sign-in
 * (stubs.server.host.Session), opens the messages tab, and taps its views and waits for texts with core.presentation's
 * helpers. Portal is the other side of a conversation: the stand-in's other user, calling its endpoints over HTTPS.
 */
package com.melrazo.messages

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melrazo.core.domain.models.Company
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.presentation.bottomBar
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.field
import com.melrazo.core.presentation.navHost
import com.melrazo.core.presentation.onboard
import com.melrazo.core.presentation.startServers
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitUntil
import com.melrazo.messages.presentation.fragment.MessagesFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.activity.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class MessagesApp(kind: String) {
    val activity: MainActivity

    init {
        startServers()
        activity = onboard(if (kind == "employer") AppType.EMPLOYER else AppType.CANDIDATE).get()
        Session.signIn(kind)
        activity.navHost()!!.bottomBar().selectedItemId = R.id.graphMessages
        waitUntil { screen() is MessagesFragment }
    }

    /** The screen that shows in the main screen's tab host. */
    fun screen(): Fragment? = activity.navHost()?.current()

    /** The tab that the messages hub shows. */
    fun tab(): Fragment? = (screen() as? MessagesFragment)?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)

    /** The items that a fragment's paged list holds. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> items(fragment: Fragment): List<T> =
        (fragment.field<Lazy<*>>("adapter\$delegate").value as androidx.paging.PagingDataAdapter<T, *>).snapshot().items

    fun tap(id: Int) {
        screen()!!.requireView().findViewById<View>(id)!!.performClick()
        waitUntil { true }
    }

    /** Taps the view that shows the text, as a user taps a list item. */
    fun tapText(text: String, view: View = screen()!!.requireView()) {
        val label = viewsBelow(view).filterIsInstance<TextView>().first { it.isShown && it.text.contains(text) }
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
        waitUntil { true }
    }

    fun waitForText(text: String, view: () -> View? = { screen()?.view }) =
        waitUntil { view()?.texts().orEmpty().any { it.contains(text) } }
}

/** The other side: the stand-in's candidate or employer, calling the portal's endpoints with a token of its own. */
object Portal {
    private val client = OkHttpClient()

    init {
        StubServer.start()
    }

    fun call(kind: String, method: String, path: String, body: Any? = null): JsonElement {
        val token = "test-$kind"
        synchronized(Store) { Store.accounts.issue(token, Store.accounts.byKey(kind)) }
        val request = Request.Builder().url("https://api.portal.example/$path").header("Authorization", "Bearer $token")
            .method(method, if (method == "GET") null else StubServer.gson.toJson(body ?: emptyMap<String, Any>()).toRequestBody("application/json".toMediaType()))
        client.newCall(request.build()).execute().use { response ->
            check(response.isSuccessful) { "$method $path: HTTP ${response.code}" }
            val text = response.body!!.string()
            return if (text.isBlank()) JsonParser.parseString("{}") else JsonParser.parseString(text)
        }
    }

    /** A vacancy of the employer's company and a CV of the candidate, as their owners' parts keep them; returns their ids. */
    fun vacancyAndCv(vacancyName: String, position: String, fio: String = "Петров Иван Сергеевич"): Pair<String, String> = synchronized(Store) {
        val employer = Store.accounts.byKey("employer")
        val vacancy = VacancyDTO().apply {
            id = Store.nextId().toString()
            vacancyNameAttr = StringModerableAttr(newValue = vacancyName)
            company = Company().apply { code = employer.string("companyCode")!!; nameAttr = StringModerableAttr(newValue = employer.string("companyName")) }
        }
        val candidate = Store.accounts.byKey("candidate")
        val cv = CvDTO(id = Store.nextId().toString(), ownerId = candidate.string("id")!!, positionAttr = StringModerableAttr(newValue = position),
            fioAttr = StringModerableAttr(newValue = fio))
        Store.table<VacancyDTO>("vacancies") += vacancy
        Store.table<CvDTO>("cvs") += cv
        vacancy.id!! to cv.id!!
    }

    /** The candidate's response to a vacancy, or the employer's invitation to a CV. */
    fun respond(kind: String, vacancyId: String, cvId: String, letter: String): String {
        val body = mapOf("responseLetter" to letter, "candidateId" to Store.accounts.byKey("candidate").string("id"),
            "companyId" to Store.accounts.byKey("employer").string("companyCode"), "vacancyId" to vacancyId, "cvId" to cvId)
        return call(kind, "POST", "rt/responses/create/" + if (kind == "candidate") "response" else "invitation", body)
            .asJsonObject.get("id").asString
    }
}

/** The other side of a chat: the stand-in's user on a chat socket of its own, sending as the app sends. */
class ChatPeer(kind: String) : AutoCloseable {
    private val answers = LinkedBlockingQueue<JSONObject>()
    /** The "new-message" events that reached this side. */
    val received = LinkedBlockingQueue<JSONObject>()
    private val socket: Socket

    init {
        val token = "test-$kind"
        synchronized(Store) { Store.accounts.issue(token, Store.accounts.byKey(kind)) }
        socket = IO.socket("https://backend.chat-service.example", IO.Options.builder().setTransports(arrayOf("websocket"))
            .setExtraHeaders(mapOf("authorization" to listOf("Bearer $token"))).build())
        socket.on("restifizer") { answers.add(it[0] as JSONObject) }.on("new-message") { received.add(it[0] as JSONObject) }
        socket.connect()
    }

    /** One "restifizer" request; returns its result's body. */
    fun request(route: String, params: Map<String, String>, body: Any? = null): JSONObject {
        socket.emit("restifizer", JSONObject(StubServer.gson.toJson(mapOf("route" to route, "params" to params, "body" to body))))
        val result = (answers.poll(15, TimeUnit.SECONDS) ?: error("no answer to $route")).getJSONObject("result")
        check(result.getInt("statusCode") < 300) { "$route: ${result.getInt("statusCode")}" }
        return result.getJSONObject("body")
    }

    override fun close() {
        socket.close()
    }
}
