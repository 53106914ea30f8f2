/*
 * A dynamic form as DynamicFormViewModel runs it: the form is loaded through ServicesRepoImpl and the forms
 * api that the services network module builds, and a SAVE action sends the step's values as the action request
 * and shows the form that the server answers with; the step's values are saved as a draft and read back. A local
 * server stands in for the forms backend. A form's timestamp field shows its value's time of day in the device's zone.
 */
package com.melrazo.services

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.melrazo.compose.forms.api.real.NetworkFormsApi
import com.melrazo.compose.forms.api.real.RetrofitFormsApi
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.registerFormTypes
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.dictionary.api.DictionaryApiFactory
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.data.repo.ServicesRepoImpl
import com.melrazo.services.domain.repo.DynamicFromDraftsRepo
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModel
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModelState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import com.melrazo.compose.forms.item.TimestampField
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.state.FJTimestampState
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.waitUntil
import org.robolectric.Robolectric
import java.util.Calendar
import java.util.TimeZone

/**
 * Runs under Robolectric with a plain android Application in place of the manifest's, so the only
 * view model, repos and apis in play are the ones each test builds itself from the fields below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicFormViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server. It answers in
     * the order responses are enqueued, and takeRequest hands the recorded requests back in the
     * order they arrived, so each test enqueues and takes in step with the calls it makes.
     */
    private val server = MockWebServer()
    /**
     * registerFormTypes adds the form entity adapters. This one instance serves the Retrofit
     * converter, NetworkFormsApi, the drafts repo, the view model, the parsing of the SAVE action
     * and the assertions that read request bodies, so all of them read and write JSON alike.
     */
    private val gson: Gson = GsonBuilder().registerFormTypes().create()
    /**
     * Based at the server's root, so every api created from it (forms, services, dictionary) sends
     * its requests to the same MockWebServer.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    /**
     * The one forms api shared by the view model, ServicesRepoImpl and the drafts repo. Their
     * requests therefore all reach the server, and are asserted, in the order the code makes them.
     */
    private val formApi = NetworkFormsApi(retrofit.create(RetrofitFormsApi::class.java), gson)

    /** The interfaces the form reaches only on errors, links and dialogs; this test takes none of those paths. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Shuts the server down after each test, including the timestamp test, which sends it nothing.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun formIsLoadedItsStepSentAsTheActionRequestAndKeptAsDraft() = runBlocking {
        // Answers the load that the view model starts by itself once built, since the test never
        // asks for it. The dataValues prefill lastName, and that value must come back in the draft
        // body and in the action body.
        server.enqueue(MockResponse().setBody("""{"serviceCode":"svc","name":"Заявление","dataValues":{"lastName":"Иванов"}}"""))
        // The same drafts repo instance goes into the view model and is also called directly
        // below, so the test drives the very repo the form uses.
        val draftsRepo = DynamicFromDraftsRepo(formApi, gson)
        // The two unused proxies throw on any call, naming the method. A path that reaches
        // resources or navigation therefore fails the test rather than passing silently.
        val viewModel = DynamicFormViewModel(
            formInfo = ConfigurableForm(FJBffRequest(url = "/app/form", targetSystem = "SZN"), DynamicFormType.Statement),
            gson = gson,
            formApi = formApi,
            servicesRepo = ServicesRepoImpl(retrofit.create(ServicesApi::class.java), formApi),
            resourcesRepo = unused<ResourcesRepo>(),
            networkDictionaryApi = DictionaryApiFactory { retrofit }.createNetworkApi()!!,
            navigationManager = unused<NavigationManager>(),
            draftsRepo = draftsRepo,
            profOrientationUrlFactory = ProfOrientationUrlFactory("http://localhost"),
        )

        // Waits up to 10 s for the first ShowForm state. withTimeout throws on expiry, so a
        // stalled load fails the test instead of hanging it.
        val loaded = withTimeout(10_000) { viewModel.stateFlow.first { it is DynamicFormViewModelState.ShowForm } }
        assertEquals("svc", (loaded as DynamicFormViewModelState.ShowForm).form?.serviceCode)
        // takeRequest blocks until the load has arrived. The FJBffRequest's url and targetSystem
        // reach the server as query parameters.
        val load = server.takeRequest()
        assertEquals("/app/form", load.requestUrl!!.queryParameter("url"))
        assertEquals("SZN", load.requestUrl!!.queryParameter("targetSystem"))

        // The step's values are stored as a draft under the service code and form url, and read back.
        server.enqueue(MockResponse().setBody("{}"))
        // filterNotNull waits for the form object state that the load produced. The empty {}
        // answer is enough for storeDraft to return true. The draft goes to the path formDrafts
        // plus the service code "svc" from the loaded form.
        assertEquals(true, draftsRepo.storeDraft(withTimeout(10_000) { viewModel.formObjectStateFlow.filterNotNull().first() }, "/app/form"))
        val stored = server.takeRequest()
        assertEquals("/rt/v1/formDrafts/svc", stored.requestUrl!!.encodedPath)
        // The draft body is a flat JSON object of the step's values, so the prefilled lastName
        // sits at its top level.
        assertEquals("Иванов", gson.fromJson(stored.body.readUtf8(), JsonObject::class.java).get("lastName").asString)
        // getDraft unwraps the "success" object, and sends the form url as a query parameter.
        server.enqueue(MockResponse().setBody("""{"success":{"lastName":"Иванов"}}"""))
        assertEquals("Иванов", draftsRepo.getDraft("svc", "/app/form")?.get("lastName")?.asString)
        assertEquals("/app/form", server.takeRequest().requestUrl!!.queryParameter("url"))

        // The server answers the step with the next form, which replaces the loaded one.
        server.enqueue(MockResponse().setBody("""{"success":{"serviceCode":"svc","name":"Шаг 2"}}"""))
        // Parsed with the registered types like a server action. The empty url does not decide
        // where it goes: the request below carries /app/form/next from actionBffRequest as its url
        // parameter.
        val save = gson.fromJson(
            """{"code":"next","name":"Далее","readOnly":false,"url":"","urlMethod":"POST","targetAction":"SAVE",
               "actionBffRequest":{"url":"/app/form/next","targetSystem":"SZN"}}""",
            FJAction::class.java
        )
        // onAction returns without waiting. Its result arrives later through stateFlow.
        viewModel.onAction(save)

        // stateFlow may still hold the first ShowForm, so the predicate waits for the one named
        // after the next step instead of taking any ShowForm.
        val next = withTimeout(10_000) {
            viewModel.stateFlow.first { (it as? DynamicFormViewModelState.ShowForm)?.form?.name == "Шаг 2" }
        }
        assertEquals("Шаг 2", (next as DynamicFormViewModelState.ShowForm).form?.name)
        val action = server.takeRequest()
        assertEquals("/app/form/next", action.requestUrl!!.queryParameter("url"))
        // The action's request body carries the step's values, the same lastName that went into
        // the draft.
        assertEquals("Иванов", gson.fromJson(action.body.readUtf8(), JsonObject::class.java).get("lastName").asString)
    }

    @Test
    fun aTimestampFieldShowsItsTimeOfDayInTheDevicesZone() {
        // The JVM default zone is process-wide. It is saved here and restored in finally, so later
        // tests in the same JVM see the zone they started with.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try {
            // clear() empties every field first, so the value has no seconds or millis from the
            // current time. Calendar months count from 0: 9 is the tenth month, matching the
            // ".10." in the expected text. Calendar.getInstance() uses the zone just set, so the
            // value is 14:30 in that zone, and the field shows 14:30 back when it formats in the
            // same zone.
            val value = Calendar.getInstance().apply { clear(); set(2025, 9, 5, 14, 30) }.timeInMillis
            // Every optional part is null. Only the name "since" ties this form to the states
            // built below.
            val form = FJFormTimestampField("since", label = null, readOnly = false, required = false, hidden = false,
                isPrefillExpected = null, tooltip = null, dataField = null)
            // A bare ComponentActivity is enough to host the composable, without MainActivity or
            // the app's start.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                Column {
                    // The editable field first, then the read-only one, both in one Column. That
                    // order is the order the expected list assumes.
                    for (readonly in listOf(false, true)) {
                        val state = FJTimestampState("since", readonly = readonly, isPrefillExpected = null, date = value, error = null, dataField = null)
                        // Both callbacks do nothing, because the field is only rendered and read.
                        TimestampField(Modifier, form, state, { _, _ -> }, {})
                    }
                }
            }
            // Composition produces the texts only after it has run, so this waits until the decor
            // view shows all three that the assertion expects.
            waitUntil { activity.window.decorView.texts().size == 3 }
            // The editable field's date and time, then the read-only one.
            assertEquals(listOf("05.10.2025", ", 14:30", "05.10.2025, 14:30"), activity.window.decorView.texts())
        } finally {
            // Restored even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
