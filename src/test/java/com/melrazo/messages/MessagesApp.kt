/*
 * The host's part for the messages tests: starts the servers' stand-in and the app as Android does (App, the
 * manifest's providers, MainActivity), picks the user's kind on onboarding, signs in through the app's own sign-in
 * (stubs.server.host.Session), opens the messages tab and lets the main looper and real time run until a condition
 * holds. Portal is the other side of a conversation: the stand-in's other user, calling its endpoints over HTTPS.
 */
package com.melrazo.messages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melrazo.core.domain.models.Company
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.messages.presentation.fragment.MessagesFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.melrazo.core.presentation.createProviders
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class MessagesApp(kind: String) {
    val activity: MainActivity

    init {
        StubServer.start()
        createProviders()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { root() is OnboardingFragment }
        val onboarding = root()!!.requireView()
        val pager = onboarding.findViewById<ViewPager>(R.id.fragment_onboarding_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        waitFor { true }
        onboarding.findViewById<View>(if (kind == "employer") R.id.fragment_onboarding_employer_btn else R.id.fragment_onboarding_candidate_btn)!!
            .performClick()
        waitFor { root()?.childFragmentManager?.fragments?.any { it is NavHostFragment } == true }
        Session.signIn(kind)
        viewsBelow(root()!!.requireView()).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.graphMessages
        waitFor { screen() is MessagesFragment }
    }

    fun root(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)

    /** The screen that shows in the main screen's tab host. */
    fun screen(): Fragment? = root()?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        ?.childFragmentManager?.primaryNavigationFragment

    /** The tab that the messages hub shows. */
    fun tab(): Fragment? = (screen() as? MessagesFragment)?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)

    /** A fragment's view model, as its delegate holds it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> viewModel(fragment: Fragment, name: String = "viewModel"): T =
        (fragment.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<T>).value

    /** The items that a fragment's paged list holds. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> items(fragment: Fragment): List<T> =
        (viewModel<Any>(fragment, "adapter") as androidx.paging.PagingDataAdapter<T, *>).snapshot().items

    fun texts(view: View? = screen()?.view): List<String> {
        if (view == null || !view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun tap(id: Int) {
        screen()!!.requireView().findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    /** Taps the view that shows the text, as a user taps a list item. */
    fun tapText(text: String, view: View = screen()!!.requireView()) {
        val label = viewsBelow(view).filterIsInstance<TextView>().first { it.isShown && it.text.contains(text) }
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
        waitFor { true }
    }

    fun waitForText(text: String, view: () -> View? = { screen()?.view }) =
        waitFor { texts(view()).any { it.contains(text) } }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            check(System.currentTimeMillis() < end) { "timed out on ${screen()?.javaClass?.simpleName}: ${texts()}" }
        } while (!condition())
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun viewsBelow(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsBelow(view.getChildAt(it)) } else emptyList()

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
