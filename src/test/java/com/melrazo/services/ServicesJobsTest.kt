/*
 * The services jobs from the program's start against the servers' stand-in: the services menu and its sign-in,
 * individual plans, a support measure applied for through a dynamic form (steps, rules, a dictionary
 * field, the draft, attachments) and the statement it makes, educational programmes (apply and rate), the
 * certificates catalogue with a request and a manual downloaded and opened, the calendar, profiling:
 * App and MainActivity as Android starts them, the user signed in through the app's own sign-in code (Session), the
 * services tab of the main screen, and each screen that a tap opens, with the view model that the screen itself holds.
 */
package com.melrazo.services

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.idle
import com.melrazo.core.presentation.navHost
import com.melrazo.core.presentation.onboard
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.root
import com.melrazo.core.presentation.startServers
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.waitUntil
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.waitFor
import com.melrazo.dictionary.FJDictionaryItem
import com.melrazo.services.presentation.adapter.delegates.EducationalProgramDelegate
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.compose.forms.item.PickFormFileAction
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJCheckboxState
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.compose.forms.state.FJProfilingReferenceState
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJTextFieldState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.core.data.network.response.interviews.InterviewEmployerResponse
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.models.services.plan.IndividualPlansState
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.services.presentation.adapter.delegates.ItemDelegate
import com.melrazo.services.presentation.dialog.DownloadFormFileDialogFragment
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.services.presentation.dialog.RatingEducationProgramDialog
import com.melrazo.services.presentation.fragment.CertificatesAndExtractsFragment
import com.melrazo.services.presentation.fragment.DynamicFormFragment
import com.melrazo.services.presentation.fragment.EducationalProgramFragment
import com.melrazo.services.presentation.fragment.EducationalProgramsFragment
import com.melrazo.services.presentation.fragment.EducationalProgramsFilterFragment
import com.melrazo.services.presentation.fragment.EkpStatementsFragment
import com.melrazo.services.presentation.fragment.IndividualPlanAppealFragment
import com.melrazo.services.presentation.fragment.IndividualPlanFragment
import com.melrazo.services.presentation.fragment.IndividualPlansFragment
import com.melrazo.services.presentation.fragment.MyCalendarFragment
import com.melrazo.services.presentation.fragment.ServicesSignInFragment
import com.melrazo.services.presentation.fragment.StatementsFragment
import com.melrazo.services.presentation.fragment.SupportMeasuresFragment
import com.melrazo.services.presentation.individual_plan_services.IndividualPlanServicesFragment
import com.melrazo.services.presentation.profiling.ProfilingDialogFragment
import com.melrazo.services.presentation.profiling.ProfilingState
import com.melrazo.services.presentation.profiling.ProfilingViewModel
import com.melrazo.services.presentation.view.plan.IndividualPlanAction
import com.melrazo.services.presentation.view.plans.IndividualAllPlansAction
import com.melrazo.services.presentation.viewmodel.DownloadFormFileVewModel
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModel
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModelState
import com.melrazo.services.presentation.viewmodel.EducationalProgramViewModel
import com.melrazo.services.presentation.viewmodel.EducationalProgramsViewModel
import com.melrazo.services.presentation.viewmodel.EducationalProgramsFilterViewModel
import com.melrazo.services.presentation.viewmodel.IndividualPlanAppealViewModel
import com.melrazo.services.presentation.viewmodel.IndividualPlanViewModel
import com.melrazo.services.presentation.viewmodel.IndividualPlanViewModelState
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramState
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramViewModel
import com.melrazo.services.presentation.viewmodel.CertificatesAndExtractsViewModel
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementsViewModel
import com.melrazo.services.presentation.viewmodel.mycalendar.MyCalendarViewModel
import com.melrazo.services.presentation.viewmodel.plans.IndividualPlansViewModel
import com.melrazo.services.presentation.viewmodel.statements.StatementsViewModel
import com.melrazo.services.presentation.viewmodel.statements.StatementFilterViewModel
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementFilterViewModel
import com.melrazo.services.presentation.fragment.StatementsFilterFragment
import com.melrazo.services.presentation.fragment.EkpStatementsFilterFragment
import com.melrazo.core.presentation.field
import com.google.gson.JsonObject
import com.melrazo.services.presentation.viewmodel.support.SupportMeasuresViewModel
import com.melrazo.services.presentation.individual_plan_services.IndividualPlanServicesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import stubs.server.Store
import stubs.server.host.Session
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {

    /**
     * Null until a test starts the activity. The safe calls in tearDown leave nothing to close
     * when a test fails before that point.
     */
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // The servers come up first, and then the service tables are emptied. Tables outside the
        // "services." list, such as responses, are not cleared here.
        startServers()
        // Each test is a fresh start of the app, against the services' state as the server holds it first.
        synchronized(Store) { listOf("plans", "submissions", "ekpApplications", "drafts", "ratings", "profiling").forEach { Store.table<Any>("services.$it").clear() } }
        // Runs before this test builds any activity, so that activity works with this test's
        // Choreographer and with an empty FileProvider cache.
        resetProcessStatics()
    }

    @After
    fun tearDown() {
        // Takes the activity down in lifecycle order before Koin is stopped.
        activity?.pause()?.stop()?.destroy()
        stopKoin()
    }

    @Test
    fun servicesMenuAsksASignedOutUserToSignInThenOpensTheSection() {
        // onboard leaves the app past onboarding as a candidate but not signed in. Its controller
        // is kept so that tearDown closes it.
        val app = onboard(AppType.CANDIDATE).also { activity = it }
        openServices()
        // Compares the titles as strings and in order against the string resources, so both the
        // menu's entries and their sequence are fixed.
        assertEquals(
            listOf(R.string.fragment_services_individual_plan_title, R.string.fragment_services_support_measures_title,
                R.string.fragment_services_statements_title, R.string.fragment_services_certificates_and_extracts_title,
                R.string.fragment_services_my_calendar_title, R.string.fragment_services_educational_programs_title)
                .map { app.get().getString(it) },
            menu().map { it.title }
        )

        // While signed out, the plans entry leads to the sign-in screen instead of the plans.
        tapMenu(R.string.fragment_services_individual_plan_title)
        val signIn = waitForScreen(ServicesSignInFragment::class.java).requireView()
        // The screen offers ESIA only: the buttons it has no handler for are hidden.
        assertTrue(signIn.findViewById<View>(com.melrazo.core.R.id.view_sign_in_esia_button)!!.isShown)
        assertFalse(signIn.findViewById<View>(com.melrazo.core.R.id.view_sign_in_skillsnet_button)!!.isShown)
        assertFalse(signIn.findViewById<View>(com.melrazo.core.R.id.view_sign_in_leader_button)!!.isShown)

        // Signing in through Session while the sign-in screen shows moves on to the plans list
        // with no further tap.
        Session.signIn("candidate")
        val plans = waitForScreen(IndividualPlansFragment::class.java)
        // The asserted order is the list's own and not the ids' sorted order.
        assertEquals(listOf("ip-1", "ip-3", "ip-2"), items(plans.viewModel<IndividualPlansViewModel>("individualPlansViewModel").items).map { it.planId })
    }

    @Test
    fun calendarShowsThePlanServicesAndTheInterviewsByTab() {
        start("candidate")
        // Trace: the interview starts 86 400 000 ms (one day) from now and ends 90 000 000 ms from
        // now, one hour after it starts. It therefore lies in the future, where the Expect tab
        // shows it.
        val now = System.currentTimeMillis()
        synchronized(Store) {
            // Stored with the candidate account's id, so the server hands it to this user.
            Store.table<Any>("responses") += StubServer.gson.fromJson(
                """{"id":"iv-1","responseId":"r-1","date":${now + 86_400_000},"timeBegin":${now + 86_400_000},"timeEnd":${now + 90_000_000},
                   "candidateId":"${Store.accounts.byKey("candidate").string("id")}","vacancyId":"v-1","vacancyName":"Токарь",
                   "companyName":"ООО «Ромашка»","status":{"key":"ACCEPTED","text":"Принято"}}""",
                InterviewEmployerResponse::class.java
            )
        }
        tapMenu(R.string.fragment_services_my_calendar_title)
        val calendar = waitForScreen(MyCalendarFragment::class.java).viewModel<MyCalendarViewModel>("myCalendarViewModel")
        // Each tab's paged flow is collected on its own. The interview shows under Expect with the
        // "Собеседование: " prefix before the vacancy name, and a plan service shows under
        // Completed.
        assertEquals(listOf("Собеседование: Токарь"), waitForItems(calendar.getItems(CalendarServiceState.Expect)) { it.isNotEmpty() }.map { it.serviceName })
        assertEquals(listOf("Психологическая поддержка"), waitForItems(calendar.getItems(CalendarServiceState.Completed)) { it.isNotEmpty() }.map { it.serviceName })
    }

    @Test
    fun dynamicFormIsFilledByStepsAndRulesKeptAsDraftAndSubmittedAsAStatement() {
        start("candidate")
        tapMenu(R.string.fragment_services_support_measures_title)
        val measures = waitForScreen(SupportMeasuresFragment::class.java).viewModel<SupportMeasuresViewModel>("supportMeasuresViewModel")
        // The region is set on the view model directly with code 77, the region whose measures the
        // list then loads.
        measures.setRegion(FJDictionaryItem("77", "Москва", null))
        // Waits until unemploymentBenefit is in the loaded list, then takes findingSuitableJob
        // from that same snapshot.
        val measure = waitForItems(measures.items) { list -> list.any { it.code == "unemploymentBenefit" } }.first { it.code == "findingSuitableJob" }
        // "О мере поддержки": the measure's card wraps its manual in an action, which opens the manual's page.
        measures.onClickAction(FJAction(null, "", "", false, null, "", FJUrlMethod.GET, FJTargetAction.REDIRECT, measure.manualBff, null))
        // The manual's page is a dynamic form screen, recognised here by the form's name.
        val about = waitForScreen(DynamicFormFragment::class.java).viewModel<DynamicFormViewModel>("dynamicFormViewModel")
        waitUntil { about.formObjectStateFlow.value?.fjObject?.name == "О мере поддержки: Содействие в поиске подходящей работы" }
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        waitForScreen(SupportMeasuresFragment::class.java)
        // The measure's first action opens its application form.
        measures.onClickAction(measure.actions!!.first())
        // A var, because the same form is opened again after leaving it.
        var form = openForm()
        // The first opening's state object. After the reopening, the checks use restored, not this
        // one.
        val state = form.formObjectStateFlow.value!!
        // The server's prefill, a field that the rules show and make required once the box is ticked.
        assertEquals("Петров", field<FJTextFieldState>(state, "lastName").text)
        assertFalse(field<FJAttachFieldState>(state, "ipra").visible)
        // change calls changeState and then idles the looper, so the form's rules have been able
        // to react before the wait below.
        change(state, "disability") { it: FJCheckboxState -> it.copy(isChecked = true) }
        waitUntil { field<FJAttachFieldState>(state, "ipra").let { it.visible && it.required } }
        // The region list comes through the dictionary API as the user opens the field.
        state.changeDictionarySearch(state.form("region"), FJDictionarySearch.EMPTY)
        waitUntil { field<FJReferenceFieldState>(state, "region").dictionary?.items?.isNotEmpty() == true }
        // Picks the entry by its shown value. After the draft is restored, the same entry is
        // recognised by its key 78.
        change(state, "region") { it: FJReferenceFieldState -> it.copy(selectedItem = it.dictionary!!.items.first { i -> i.value == "Санкт-Петербург" }) }

        // Leaving the screen keeps a draft; opening the form again offers it, and "continue" restores it.
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        // The draft reaches the server only after the screen is left, so this waits for a row in
        // the drafts table.
        waitUntil { synchronized(Store) { Store.table<Any>("services.drafts").isNotEmpty() } }
        // Looked up again from the resumed measures screen rather than through the earlier
        // reference.
        waitForScreen(SupportMeasuresFragment::class.java).viewModel<SupportMeasuresViewModel>("supportMeasuresViewModel").onClickAction(measure.actions!!.first())
        form = openForm()
        // The reopened form's state. The draft restore and the submits that follow all act on this
        // object.
        val restored = form.formObjectStateFlow.value!!
        // The draft offer is an alert dialog, and its positive button continues with the draft.
        waitForDialog().findViewById<View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.performClick()
        // Both restored values must be there: the region's key and the ticked box.
        waitUntil { field<FJReferenceFieldState>(restored, "region").selectedItem?.key == "78" && field<FJCheckboxState>(restored, "disability").isChecked }

        // Without the required files the server answers with the fields' errors.
        form.onAction(restored.actions.first { it.code == "submit" })
        // The first submit, which had no files, has come back with an error on the passport field.
        waitUntil { field<FJAttachFieldState>(restored, "passport").error != null }
        for (name in listOf("passport", "ipra")) {
            // getUriForFile throws for a file outside the provider's configured paths, so the file
            // must sit under a folder the provider maps. The folder is created before writing.
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "camera/$name.pdf").apply { parentFile!!.mkdirs(); writeText("PDF $name") }
            // What the file picker's callback runs with the document that the system picker gives (a content uri).
            val uri = androidx.core.content.FileProvider.getUriForFile(activity!!.get(), "com.melrazo.rostrud.provider", file)
            // Robolectric's content resolver has no data for this uri unless it is given a
            // supplier; this one serves the file's bytes.
            shadowOf(activity!!.get().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            // Catches what the IO coroutine throws. Otherwise the error would be lost off the test
            // thread and the wait would only time out.
            var failure: Throwable? = null
            // PickFormFileAction is invoked with the launched coroutine's scope, on the IO
            // dispatcher, off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching { PickFormFileAction(activity!!.get(), uri, restored, restored.form(name) as FJFormAttachField, field(restored, name))(this) }
                    .onFailure { failure = it }
            }
            // Stops waiting once the file is set or the pick has failed, whichever comes first.
            waitUntil { field<FJAttachFieldState>(restored, name).file != null || failure != null }
            // Trace: "PDF passport" is 12 bytes and "PDF ipra" is 8. The decoded base64 must have
            // that many bytes. The message carries the failure's stack trace when there is one.
            assertEquals("$name ${failure?.stackTraceToString()}", "PDF $name".toByteArray().size.toLong(), field<FJAttachFieldState>(restored, name).file?.base64?.let { android.util.Base64.decode(it, 0).size.toLong() })
        }
        // The second submit, now with both files attached.
        form.onAction(restored.actions.first { it.code == "submit" })
        // An identity check: the server's answer replaces the form object with a new one.
        waitUntil { form.formObjectStateFlow.value !== restored }
        val done = form.formObjectStateFlow.value!!
        assertTrue(done.fjObject.form.any { it.name == "done" })
        // The result form's first action leads on to the statements screen.
        form.onAction(done.actions.first())
        val statements = waitForScreen(StatementsFragment::class.java).viewModel<StatementsViewModel>("statementsViewModel")
        val statement = items(statements.activeItems).first { it.serviceCode == "findingSuitableJob" }
        // The new statement is active, in the state named "Новое".
        assertEquals("Новое", statement.state.name)
    }

    @Test
    fun certificatesCatalogueOfTheUsersRegionARequestAndItsFile() {
        // A new user's region is where the server locates them: the Geo_region header of the regions list, which the
        // main screen loads.
        start("candidate")
        // Resolved from Koin, which is already running. Waits for the default region to become
        // code 77.
        waitUntil { GlobalContext.get().get<RegionsRepo>().getDefaultRegionAndSubRegion().region?.code == "77" }
        tapMenu(R.string.fragment_services_certificates_and_extracts_title)
        val screen = waitForScreen(CertificatesAndExtractsFragment::class.java).viewModel<CertificatesAndExtractsViewModel>("certificatesAndExtractsViewModel")
        // Waits until the catalogue holds exactly two entries, so the order assertion sees the
        // full list.
        val catalogue = waitForItems(screen.catalogItems) { it.size == 2 }
        assertEquals(listOf("incomeCertificate", "registrationExtract"), catalogue.map { it.code })

        // The service's manual downloads into the downloads folder and opens by its name; on a device that
        // folder is on the external storage, which Robolectric keeps apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())
        // catalogue[1] is registrationExtract, as the order asserted above shows. Its manual opens
        // the download dialog.
        screen.onAboutService(catalogue[1].manualBff!!)
        // waitFor keeps looking until the nav host shows a DownloadFormFileDialogFragment, then
        // returns it.
        val download = waitFor { host().dialog() as? DownloadFormFileDialogFragment }.viewModel<DownloadFormFileVewModel>("downloadFormFileVewModel")
        waitUntil { download.downloadStateFlow.value == com.melrazo.compose.forms.network.DownloadState.Finished }
        val file = download.downloadFileFlow.value!!
        // Name and first line are paired, so a single assert checks both.
        assertEquals("registrationExtract.txt" to "Выписка о постановке на учёт", file.name to file.readText().lines().first())
        download.onOpenClick(file)
        // onOpenClick starts a chooser. Its wrapped EXTRA_INTENT carries the file's uri.
        val chooser = shadowOf(activity!!.get()).nextStartedActivity
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString().endsWith("registrationExtract.txt"))
        activity!!.get().onBackPressedDispatcher.onBackPressed()

        // The catalogue action is serialised and read back as ActionDTO, the type that onAction
        // takes.
        screen.onAction(StubServer.gson.fromJson(StubServer.gson.toJson(catalogue[0].actions!!.first()), com.melrazo.core.domain.models.services.dto.ActionDTO::class.java))
        val form = openForm()
        // Fills the period field, and then submits the request.
        change(form.formObjectStateFlow.value!!, "period") { it: FJTextFieldState -> it.copy(text = "2026") }
        form.onAction(form.formObjectStateFlow.value!!.actions.first { it.code == "submit" })
        waitUntil { form.formObjectStateFlow.value?.fjObject?.form?.any { it.name == "done" } == true }
        form.onAction(form.formObjectStateFlow.value!!.actions.first())
        // Back on the certificates screen, whose My tab is selected and lists the new request.
        val mine = waitForScreen(CertificatesAndExtractsFragment::class.java).viewModel<CertificatesAndExtractsViewModel>("certificatesAndExtractsViewModel")
        assertEquals(DocRequestsTab.My, mine.selectedTabFlow.value)
        assertEquals(listOf("incomeCertificate"), items(mine.myItems).map { it.serviceCode })
    }

    @Test
    fun educationalProgrammeIsFoundAppliedToAndRated() {
        start("candidate")
        tapMenu(R.string.fragment_services_educational_programs_title)
        val list = waitForScreen(EducationalProgramsFragment::class.java).viewModel<EducationalProgramsViewModel>("viewModel")
        // This list is a plain adapter rather than a paged flow, so the test waits on its
        // currentList.
        waitUntil { list.adapter.currentList.isNotEmpty() }
        val course = list.adapter.currentList.filterIsInstance<EducationalProgramDelegate.Model>().first()
        // onClick is nullable on the model. The first programme card has one and opens the
        // programme screen.
        course.onClick!!.invoke()
        val programme = waitForScreen(EducationalProgramFragment::class.java).viewModel<EducationalProgramViewModel>("viewModel")
        programme.onSubmitApplicationButtonClick()
        val form = openForm()
        // The application form opens with the first name already filled in by the server.
        assertEquals("Иван", field<FJTextFieldState>(form.formObjectStateFlow.value!!, "firstName").text)
        form.onAction(form.formObjectStateFlow.value!!.actions.first { it.code == "submit" })
        waitUntil { form.formObjectStateFlow.value?.fjObject?.form?.any { it.name == "done" } == true }
        form.onAction(form.formObjectStateFlow.value!!.actions.first())
        val statements = waitForScreen(StatementsFragment::class.java).viewModel<StatementsViewModel>("statementsViewModel")
        val statement = items(statements.activeItems).first { it.serviceCode == "ekpEducation" }

        // Having applied, the user rates the programme from the statement.
        statements.onClickStatement(statement, statement.actions!!.first { it.code == "rate" })
        // The rating opens as a dialog above the statements screen.
        val rating = waitFor { host().dialog() as? RatingEducationProgramDialog }.viewModel<RatingEducationProgramViewModel>("ratingEducationProgramViewModel")
        waitUntil { rating.stateFlow.value is RatingEducationProgramState.ShowRating }
        // Sets the grade of every criterion, across all blocks, parent categories and categories,
        // to 7.0.
        rating.ratingBlockModel.ratingBlockStates.value.flatMap { it.ratingParentCategoryStates }.flatMap { it.ratingCategoryStates }
            .flatMap { it.ratingCriteriaStates }.forEach { it.gradeFlow.value = 7.0 }
        // Each criterion out of 10 gets 7: the dialog's blocks read 3.5 out of 5, and so does the programme.
        assertEquals(listOf(3.5, 3.5), runBlocking { rating.ratingBlockModel.ratingBlockStates.value.map { it.averageGradeFlow.first() } })
        // Sends the rating. The next line waits for the success state.
        rating.sendRating()
        waitUntil { rating.stateFlow.value == RatingEducationProgramState.ShowSuccessRating }
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        // The repo from Koin, used to read the server's side of the rating directly.
        val repo = GlobalContext.get().get<com.melrazo.services.domain.repo.ServicesRepo>()
        // The course now counts exactly one rating.
        runBlocking { assertEquals("1", repo.getRatingForCourse(course.id)!!.ratingView!!.first().count) }
        // blockingGet waits for the Rx call on the test thread. The course's average reads 3.5.
        assertEquals(3.5f, repo.getEkpCourses(EkpCourseFilterParams()).blockingGet().result.first { it.id == course.id }.averageRating)
        // An average of 3.5 does not pass the high-rating filter.
        assertFalse(repo.getEkpCourses(EkpCourseFilterParams(highRating = true)).blockingGet().result.any { it.id == course.id })
    }

    @Test
    fun individualPlanIsApprovedAndItsSectionAndServicesShown() {
        val plan = openFirstPlan()
        // Approves the plan; the wait after it checks the state the plan then holds.
        plan.onAction(plan.lastPlanFlow.value!!, IndividualPlanAction.Approve)
        waitUntil { plan.lastPlanFlow.value?.state == IndividualPlansState.Approved }

        // The plan's contacts open as a dynamic form with fields. Back then returns to the plan.
        plan.showPlanContacts()
        val contacts = openForm()
        assertTrue(contacts.formObjectStateFlow.value!!.fjObject.form.isNotEmpty())
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        plan.showPlanServices()
        val services = waitForScreen(IndividualPlanServicesFragment::class.java).viewModel<IndividualPlanServicesViewModel>("viewModel")
        // The required services of the approved plan, listed by name.
        assertEquals(listOf("Профессиональная ориентация"), items(services.requiredItems).map { it.name })
    }

    @Test
    fun individualPlanApprovalThatTheServerRefusesShowsTheError() {
        val plan = openFirstPlan()
        // The plan is gone from the server by the time it is approved: a 404 with no body, which no exception carries.
        dropFirstPlanFromServer()
        // The approval is sent for a plan that the server no longer has.
        plan.onAction(plan.lastPlanFlow.value!!, IndividualPlanAction.Approve)
        // The dialog's title is compared as the exact text.
        assertEquals("Не удалось провести операцию",
            waitForDialog().findViewById<android.widget.TextView>(com.melrazo.core.R.id.dialog_alert_title)!!.text.toString())
    }

    @Test
    fun individualPlanServicesShowWhyTheyDidNotLoad() {
        val plan = openFirstPlan()
        // The plan is gone from the server by the time its services are asked for.
        dropFirstPlanFromServer()
        // Asks for the services of a plan that the server no longer has.
        plan.showPlanServices()
        val services = waitForScreen(IndividualPlanServicesFragment::class.java).viewModel<IndividualPlanServicesViewModel>("viewModel")
        // For both lists, waits until the refresh load state is an Error while the list is empty.
        for (list in listOf(services.requiredItems, services.recommendedItems)) waitForItems(list, { it?.refresh is LoadState.Error }) { it.isEmpty() }
    }

    @Test
    fun individualPlanIsAppealedAndAnotherIsDisagreedWith() {
        // A var, because it is looked up again once the appeal completes.
        var plan = openFirstPlan()
        // The appeal's four steps, each loaded for the plan, with a comment on the profile.
        val appeal = plan.startAppeal()
        // A comment on the profile step. It must reach the server under the profileGroup code.
        appeal.appealCommentsModel.setProfileComment("Профессия указана неверно")
        // Three steps forward from the first reach the fourth and last one.
        repeat(3) { appeal.onNextStep() }
        appeal.onComplete()
        // The plan screen that shows after the appeal completes.
        plan = waitForScreen(IndividualPlanFragment::class.java).viewModel("viewModel")
        waitUntil { plan.lastPlanFlow.value?.state == IndividualPlansState.Appeal }
        // Read from the stored plan itself: ip-1's lastAppeal comments, the entry with code
        // profileGroup.
        assertEquals("Профессия указана неверно", synchronized(Store) { Store.table<Any>("services.plans") }
            .map { it.field<com.google.gson.JsonObject>("data") }.first { it.get("planId").asString == "ip-1" }
            .getAsJsonObject("lastAppeal").getAsJsonArray("appealComments").map { it.asJsonObject }
            .first { it.get("code").asString == "profileGroup" }.get("comment").asString)

        activity!!.get().onBackPressedDispatcher.onBackPressed()
        val list = waitForScreen(IndividualPlansFragment::class.java).viewModel<IndividualPlansViewModel>("individualPlansViewModel")
        // ip-3 is opened from the list through GoToApproval.
        list.onAction(items(list.items).first { it.planId == "ip-3" }, IndividualAllPlansAction.GoToApproval)
        val other = waitForScreen(IndividualPlanFragment::class.java).viewModel<IndividualPlanViewModel>("viewModel")
        waitUntil { other.lastPlanFlow.value?.state == IndividualPlansState.Approval }
        // Rejecting an approval plan leaves it NotApproved.
        other.onAction(other.lastPlanFlow.value!!, IndividualPlanAction.Reject)
        waitUntil { other.lastPlanFlow.value?.state == IndividualPlansState.NotApproved }
    }

    @Test
    fun individualPlanAppealThatTheServerRefusesShowsTheError() {
        val appeal = openFirstPlan().startAppeal()
        // The plan is gone from the server by the time the appeal is sent: a 404 with no body, which no exception carries.
        dropFirstPlanFromServer()
        // The three steps forward are taken after the plan has been dropped, and the appeal is
        // then completed.
        repeat(3) { appeal.onNextStep() }
        appeal.onComplete()
        assertEquals("Ошибка при отправке апелляции",
            waitForDialog().findViewById<android.widget.TextView>(com.melrazo.core.R.id.dialog_alert_title)!!.text.toString())
    }

    @Test
    fun statementsAreFilteredByServiceAndOneIsWithdrawn() {
        start("candidate")
        // Both statements are submitted through the forms API before the statements screen opens.
        submitted("/ekp/courses/ekp-1/application", "lastName" to "Петров", "firstName" to "Иван")
        submitted("/szn/startForm/unemploymentBenefit", "lastName" to "Петров", "account" to "40817810000000000001")
        tapMenu(R.string.fragment_services_statements_title)
        var statements = waitForScreen(StatementsFragment::class.java).viewModel<StatementsViewModel>("statementsViewModel")
        assertEquals(2, waitForItems(statements.activeItems) { it.size == 2 }.size)
        // Opens the filter screen.
        statements.clickFilterButton()
        val filter = waitForScreen(StatementsFilterFragment::class.java).viewModel<StatementFilterViewModel>("viewModel")
        waitUntil { filter.supportMeasuresStateFlow.value.isNotEmpty() }
        // Chooses unemploymentBenefit out of the services the filter has loaded.
        filter.model.selectService(filter.supportMeasuresStateFlow.value.first { it.code == "unemploymentBenefit" })
        filter.applyFilter()
        // Looked up again on the statements screen that shows after the filter is applied.
        statements = waitForScreen(StatementsFragment::class.java).viewModel("statementsViewModel")
        // Waits until exactly one statement is left, and takes it.
        val statement = waitForItems(statements.activeItems) { it.size == 1 }.single()
        assertEquals("unemploymentBenefit", statement.serviceCode)

        // The statement's details offer to withdraw it while it is active.
        statements.onClickStatement(statement, statement.actions!!.first { it.code == "open" })
        // The statement's details open as a dynamic form.
        val details = openForm()
        details.onAction(details.formObjectStateFlow.value!!.actions.first { it.code == "withdraw" })
        // The withdrawal's answer is a form whose name ends in "Отозвано".
        waitUntil { details.formObjectStateFlow.value?.fjObject?.name?.endsWith("Отозвано") == true }
        // The details form's single action leads back to the statements list.
        details.onAction(details.formObjectStateFlow.value!!.actions.single())
        val after = waitForScreen(StatementsFragment::class.java).viewModel<StatementsViewModel>("statementsViewModel")
        // The withdrawn statement has moved to the completed tab, with its state name and its
        // comment.
        assertEquals(listOf("Отозвано" to "Заявление отозвано по вашему запросу"), items(after.completedItems).map { it.state.name to it.stateComment })
        // Only the education statement is still active.
        assertEquals(listOf("ekpEducation"), items(after.activeItems).map { it.serviceCode })
    }

    @Test
    fun employerFiltersTheCitizensEducationStatementsByProgramme() {
        // The candidate signs in only to make the two submissions. start then signs in as the
        // employer.
        Session.signIn("candidate")
        for (id in listOf("ekp-1", "ekp-2")) submitted("/ekp/courses/$id/application", "lastName" to "Петров", "firstName" to "Иван")
        start("employer")
        tapMenu(R.string.fragment_services_citizens_statements_title)
        var statements = waitForScreen(EkpStatementsFragment::class.java).viewModel<EkpStatementsViewModel>("statementsViewModel")
        // Compared as a set, so the order of the two statements does not matter.
        assertEquals(setOf("ekp-1", "ekp-2"), waitForItems(statements.statements) { it.size == 2 }.map { it.programId }.toSet())
        statements.clickFilterButton()
        val filter = waitForScreen(EkpStatementsFilterFragment::class.java).viewModel<EkpStatementFilterViewModel>("viewModel")
        waitUntil { filter.programsStateFlow.value.isNotEmpty() && filter.statesStateFlow.value.isNotEmpty() }
        // Filters on programme ekp-1 and the state "new".
        filter.model.selectProgram(filter.programsStateFlow.value.first { it.key == "ekp-1" })
        filter.model.selectState(filter.statesStateFlow.value.first { it.key == "new" })
        filter.applyFilter()
        statements = waitForScreen(EkpStatementsFragment::class.java).viewModel("statementsViewModel")
        // The one remaining statement, shown by the student's name.
        assertEquals(listOf("Петров Иван"), waitForItems(statements.statements) { it.size == 1 }.map { it.studentName })
    }

    @Test
    fun profilingQuestionnaireIsAnsweredFromAForm() {
        start("candidate")
        tapMenu(R.string.fragment_services_support_measures_title)
        val measures = waitForScreen(SupportMeasuresFragment::class.java).viewModel<SupportMeasuresViewModel>("supportMeasuresViewModel")
        measures.setRegion(FJDictionaryItem("77", "Москва", null))
        // Takes the first measure's first action, once the list is no longer empty.
        measures.onClickAction(waitForItems(measures.items) { it.isNotEmpty() }.first().actions!!.first())
        val form = openForm()
        // The job search form's "Пройти профилирование" (its ProfilingReference field) opens the questionnaire.
        assertFalse(field<FJProfilingReferenceState>(form.formObjectStateFlow.value!!, "profiling").hasProfilingResult)
        // Opens the questionnaire from the form's profiling field.
        form.onOpenProfiling()
        val profiling = waitFor { host().dialog() as? ProfilingDialogFragment }.viewModel<ProfilingViewModel>("viewModel")
        waitUntil { profiling.state.value is ProfilingState.Loaded }
        // a-1 names no next question, so Next follows the questions' order.
        profiling.clickAnswerItem("a-1")
        // Next moves on from the first question with answer a-1 chosen.
        profiling.clickNextButton()
        waitUntil { (profiling.state.value as ProfilingState.Loaded).question.id == "q-2" }
        profiling.clickAnswerItem("b-2")
        // Finishing closes the questionnaire and returns to the form.
        profiling.clickFinishButton()
        waitForScreen(DynamicFormFragment::class.java)
        // Exactly one profiling result is stored on the server.
        assertEquals(1, synchronized(Store) { Store.table<Any>("services.profiling").size })
        // The form's profiling field then reports a result.
        waitUntil { field<FJProfilingReferenceState>(form.formObjectStateFlow.value!!, "profiling").hasProfilingResult }
    }

    /** Plan ip-1 opened from the services menu's individual plans, once it has loaded. */
    private fun openFirstPlan(): IndividualPlanViewModel {
        // Signs in as the candidate and opens the services tab first.
        start("candidate")
        tapMenu(R.string.fragment_services_individual_plan_title)
        val plans = waitForScreen(IndividualPlansFragment::class.java).viewModel<IndividualPlansViewModel>("individualPlansViewModel")
        // ip-1 is opened through the list's GoToApproval action.
        plans.onAction(items(plans.items).first { it.planId == "ip-1" }, IndividualAllPlansAction.GoToApproval)
        val plan = waitForScreen(IndividualPlanFragment::class.java).viewModel<IndividualPlanViewModel>("viewModel")
        // Returns only once the plan has loaded, so callers can read lastPlanFlow.value with no
        // further wait.
        waitUntil { plan.lastPlanFlow.value != null }
        return plan
    }

    private fun dropFirstPlanFromServer() {
        // Removes ip-1's row under the Store lock. Any later server call about that plan then
        // finds nothing.
        synchronized(Store) { Store.table<Any>("services.plans").removeIf { it.field<JsonObject>("data").get("planId").asString == "ip-1" } }
    }

    /** Starts the plan's appeal and waits until its four steps are loaded. */
    private fun IndividualPlanViewModel.startAppeal(): IndividualPlanAppealViewModel {
        // Starts the appeal from the plan as it was last loaded.
        onAction(lastPlanFlow.value!!, IndividualPlanAction.StartAppeal)
        val appeal = waitForScreen(IndividualPlanAppealFragment::class.java).viewModel<IndividualPlanAppealViewModel>("viewModel")
        // Waits until each of the four steps' flows holds a successful result.
        waitUntil { listOf(appeal.profileGroupsFlow, appeal.suitableJobsFlow, appeal.plannedServicesFlow, appeal.visitsFlow).all { it.value?.isSuccess == true } }
        return appeal
    }

    /** What the user submitted before through a form's submit action, as the app's own forms API sends it. */
    private fun submitted(formUrl: String, vararg values: Pair<String, String>) = runBlocking {
        // Each value is a JSON string. The cast widens it to JsonElement to fit the map type.
        val params = values.associate { (name, value) -> name to (com.google.gson.JsonPrimitive(value) as com.google.gson.JsonElement) }
        // Posts to the form url plus "/submit" with target system SZN, and fails the test unless
        // the answer has a success part.
        assertTrue(GlobalContext.get().get<com.melrazo.compose.forms.api.IFormsApi>().formAction("$formUrl/submit", "SZN", params).body()?.success != null)
    }

    /** The dynamic form screen that opened, once its form's fields are registered. */
    private fun openForm(): DynamicFormViewModel {
        // The dynamic form screen that is showing, and its view model.
        val form = waitForScreen(DynamicFormFragment::class.java).viewModel<DynamicFormViewModel>("dynamicFormViewModel")
        // Waits until the form's field states are registered, so form() and field() can find
        // fields by name.
        waitUntil { form.formObjectStateFlow.value?.getViewStatesFlow()?.value?.isNotEmpty() == true }
        return form
    }

    /**
     * The first field form with that name. first throws when no field matches.
     */
    private fun FJObjectState.form(name: String): IFJForm = getViewStatesFlow().value.keys.first { it.name == name }

    @Suppress("UNCHECKED_CAST")
    private fun <T : IFJViewState> field(state: FJObjectState, name: String): T = state.getViewStatesFlow().value[state.form(name)] as T

    /** What the field's control does when the user changes it. */
    private fun <T : IFJViewState> change(state: FJObjectState, name: String, edit: (T) -> T) {
        // Applies the edited state through changeState, then idles the looper so the form's
        // reactions can run.
        runBlocking { state.changeState(state.form(name), edit(field(state, name)), true) }
        idle()
    }

    private fun waitForDialog(): android.app.Dialog {
        // Waits for the most recent dialog to be showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    // --- the program as Android runs it ---

    /** Starts the app for a user who has done the onboarding and signed in, on the services tab. */
    private fun start(kind: String) {
        // The Koin lookup works before the activity is built because Robolectric created App,
        // which starts Koin. setFirstLaunch(false) takes the app past the onboarding.
        Session.signIn(kind)
        GlobalContext.get().get<AppRepo>().setFirstLaunch(false)
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for the main screen, then switches to the services tab.
        waitUntil { root() is BaseMainFragment<*> }
        openServices()
    }

    private fun root(): Fragment? = activity!!.get().root()

    private fun host(): NavHostFragment = activity!!.get().navHost()!!

    /**
     * The nav host's primary fragment, or the last child added when there is no primary one.
     */
    private fun screen(): Fragment? = host().childFragmentManager.let { it.primaryNavigationFragment ?: it.fragments.lastOrNull() }

    private fun openServices() {
        // Idles first, so the root fragment and its view are in place before the bottom bar is
        // looked up.
        idle()
        // The bottom bar is chosen by the root's class name: one starting with "Employer" uses the
        // employer's menu.
        root()!!.requireView().findViewById<BottomNavigationView>(
            if (root()!!.javaClass.simpleName.startsWith("Employer")) com.melrazo.rostrud.R.id.employer_menu_bottom else com.melrazo.rostrud.R.id.candidate_menu_bottom
        )!!.selectedItemId = com.melrazo.rostrud.R.id.graphServices
        // Waits on the class's simple name and on a non-empty menu, so tapMenu can find entries.
        waitUntil { screen()?.javaClass?.simpleName == "ServicesFragment" && menu().isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun menu(): List<ItemDelegate.Model> =
        ((screen()!!.recycler()!!.adapter as? DelegateListAdapter)?.currentList.orEmpty()).filterIsInstance<ItemDelegate.Model>()

    private fun tapMenu(titleId: Int) {
        val title = activity!!.get().getString(titleId)
        // indexOfFirst gives -1 for a title that is not there, which the assert in
        // clickAdapterItem rejects.
        clickAdapterItem(screen()!!.recycler()!!.adapter as DelegateListAdapter, menu().indexOfFirst { it.title == title })
    }

    private fun clickAdapterItem(adapter: DelegateListAdapter, position: Int) {
        val recycler = screen()!!.recycler()!!
        // The adapter must be the one showing, and the position must have been found.
        assertTrue(recycler.adapter === adapter && position >= 0)
        recycler.measure(0, 0)
        // A tall frame, so the views of the menu's rows are laid out and
        // findViewHolderForAdapterPosition can return them.
        recycler.layout(0, 0, 1080, 10_000)
        // A real click on the row's view, and then an idle so that what the click starts can run.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun <T : Fragment> waitForScreen(type: Class<T>, test: (T) -> Boolean = { true }): T {
        // Waits for a resumed screen of the type that also meets the extra test.
        waitUntil { screen()?.takeIf { type.isInstance(it) && it.isResumed && test(type.cast(it)) } != null }
        // screen() is read again after the wait and returns the same fragment the wait matched.
        return type.cast(screen())
    }

    // --- waiting as the app works: on Rx and coroutine threads, and the main looper ---

    /** The items that a screen's paged list shows, once they and its load states meet the conditions. */
    private fun <T : Any> waitForItems(flow: Flow<PagingData<T>>, loaded: (CombinedLoadStates?) -> Boolean = { true }, condition: (List<T>) -> Boolean): List<T> {
        // Items compare by equality, and the list update callbacks do nothing. Only the differ's
        // snapshot and its load states are used.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        // null until the differ reports its first load states.
        var states: CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        // collectLatest hands each new PagingData to submitData and cancels the submission of the
        // one before.
        val job: Job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        try {
            // Both the items and the load states must meet their conditions in the same check.
            waitUntil { differ.snapshot().items.let(condition) && loaded(states) }
            return differ.snapshot().items
        } finally {
            // Collection stops when the wait ends, whether it ended in success or failure.
            job.cancel()
        }
    }

    /**
     * Waits for a non-empty list, with no condition on the load states.
     */
    private fun <T : Any> items(flow: Flow<PagingData<T>>) = waitForItems(flow) { it.isNotEmpty() }

    /**
     * What a process on a device starts fresh, and a Robolectric test would inherit from the test before: Compose's
     * static UI dispatchers (the main thread's one would keep the previous test's Choreographer, and one whose posted
     * message the looper's reset dropped would wait for it for ever, so no later composition would run), and the
     * FileProvider's cached roots (the previous test's folders).
     */
    private fun resetProcessStatics() {
        val type = AndroidUiDispatcher::class.java
        (type.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        // The dispatcher behind Main, which is reset in place below.
        val main = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        // Points it at this test's Choreographer.
        type.getDeclaredField("choreographer").apply { isAccessible = true }.set(main, android.view.Choreographer.getInstance())
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Clears both scheduled flags, so the dispatcher posts its work again.
            type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

}
