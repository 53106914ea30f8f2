/*
 * The services jobs from the program's start against the servers' stand-in (J44 the services menu and its sign-in,
 * J50 the calendar): App and MainActivity as Android starts them, the user signed in through the app's own sign-in
 * code (Session), the services tab of the main screen, and each screen that a tap opens, with the view model that
 * the screen itself holds.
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
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.AsyncPagingDataDiffer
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
import com.melrazo.services.presentation.viewmodel.support.SupportMeasuresViewModel
import com.melrazo.services.presentation.individual_plan_services.IndividualPlanServicesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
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

    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        startServers()
    }

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        stopKoin()
    }

    @Test
    fun servicesMenuAsksASignedOutUserToSignInThenOpensTheSection() {
        val app = onboard(AppType.CANDIDATE).also { activity = it }
        openServices()
        assertEquals(
            listOf(R.string.fragment_services_individual_plan_title, R.string.fragment_services_support_measures_title,
                R.string.fragment_services_statements_title, R.string.fragment_services_certificates_and_extracts_title,
                R.string.fragment_services_my_calendar_title, R.string.fragment_services_educational_programs_title)
                .map { app.get().getString(it) },
            menu().map { it.title }
        )

        tapMenu(R.string.fragment_services_individual_plan_title)
        val signIn = waitForScreen(ServicesSignInFragment::class.java).requireView()
        // The screen offers ESIA only: the buttons it has no handler for are hidden.
        assertTrue(signIn.findViewById<View>(com.melrazo.core.R.id.view_sign_in_esia_button)!!.isShown)
        assertFalse(signIn.findViewById<View>(com.melrazo.core.R.id.view_sign_in_skillsnet_button)!!.isShown)
        assertFalse(signIn.findViewById<View>(com.melrazo.core.R.id.view_sign_in_leader_button)!!.isShown)

        Session.signIn("candidate")
        val plans = waitForScreen(IndividualPlansFragment::class.java)
        assertEquals(listOf("ip-1", "ip-3", "ip-2"), items(plans.viewModel<IndividualPlansViewModel>("individualPlansViewModel").items).map { it.planId })
    }

    @Test
    fun calendarShowsThePlanServicesAndTheInterviewsByTab() {
        start("candidate")
        val now = System.currentTimeMillis()
        synchronized(Store) {
            Store.table<Any>("responses") += StubServer.gson.fromJson(
                """{"id":"iv-1","responseId":"r-1","date":${now + 86_400_000},"timeBegin":${now + 86_400_000},"timeEnd":${now + 90_000_000},
                   "candidateId":"${Store.accounts.byKey("candidate").string("id")}","vacancyId":"v-1","vacancyName":"Токарь",
                   "companyName":"ООО «Ромашка»","status":{"key":"ACCEPTED","text":"Принято"}}""",
                InterviewEmployerResponse::class.java
            )
        }
        tapMenu(R.string.fragment_services_my_calendar_title)
        val calendar = waitForScreen(MyCalendarFragment::class.java).viewModel<MyCalendarViewModel>("myCalendarViewModel")
        assertEquals(listOf("Собеседование: Токарь"), waitForItems(calendar.getItems(CalendarServiceState.Expect)) { it.isNotEmpty() }.map { it.serviceName })
        assertEquals(listOf("Психологическая поддержка"), waitForItems(calendar.getItems(CalendarServiceState.Completed)) { it.isNotEmpty() }.map { it.serviceName })
    }

    // --- the program as Android runs it ---

    /** Starts the app for a user who has done the onboarding and signed in, on the services tab. */
    private fun start(kind: String) {
        Session.signIn(kind)
        GlobalContext.get().get<AppRepo>().setFirstLaunch(false)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { root() is BaseMainFragment<*> }
        openServices()
    }

    private fun root(): Fragment? = activity!!.get().root()

    private fun host(): NavHostFragment = activity!!.get().navHost()!!

    private fun screen(): Fragment? = host().childFragmentManager.let { it.primaryNavigationFragment ?: it.fragments.lastOrNull() }

    private fun openServices() {
        idle()
        root()!!.requireView().findViewById<BottomNavigationView>(
            if (root()!!.javaClass.simpleName.startsWith("Employer")) com.melrazo.rostrud.R.id.employer_menu_bottom else com.melrazo.rostrud.R.id.candidate_menu_bottom
        )!!.selectedItemId = com.melrazo.rostrud.R.id.graphServices
        waitUntil { screen()?.javaClass?.simpleName == "ServicesFragment" && menu().isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun menu(): List<ItemDelegate.Model> =
        ((screen()!!.recycler()!!.adapter as? DelegateListAdapter)?.currentList.orEmpty()).filterIsInstance<ItemDelegate.Model>()

    private fun tapMenu(titleId: Int) {
        val title = activity!!.get().getString(titleId)
        clickAdapterItem(screen()!!.recycler()!!.adapter as DelegateListAdapter, menu().indexOfFirst { it.title == title })
    }

    private fun clickAdapterItem(adapter: DelegateListAdapter, position: Int) {
        val recycler = screen()!!.recycler()!!
        assertTrue(recycler.adapter === adapter && position >= 0)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 10_000)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun <T : Fragment> waitForScreen(type: Class<T>, test: (T) -> Boolean = { true }): T {
        waitUntil { screen()?.takeIf { type.isInstance(it) && it.isResumed && test(type.cast(it)) } != null }
        return type.cast(screen())
    }

    // --- waiting as the app works: on Rx and coroutine threads, and the main looper ---

    /** The items that a screen's paged list shows, once they meet the condition. */
    private fun <T : Any> waitForItems(flow: Flow<PagingData<T>>, condition: (List<T>) -> Boolean): List<T> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val job: Job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        try {
            waitUntil { differ.snapshot().items.let(condition) }
            return differ.snapshot().items
        } finally {
            job.cancel()
        }
    }

    private fun <T : Any> items(flow: Flow<PagingData<T>>) = waitForItems(flow) { it.isNotEmpty() }

}
