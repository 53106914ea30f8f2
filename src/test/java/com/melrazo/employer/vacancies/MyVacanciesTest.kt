/*
 * The employer's vacancies against the servers' stand-in, from the vacancies tab of the employer main screen:
 * signed out it prompts to sign in (its e-mail button tells how to move to ESIA), signed in it lists the company's vacancies with the empty state and
 * refresh; a vacancy created on the form is stored under the company and listed; its preview sends an edited
 * section; the options sheet hides it, raises its publish date and deletes it, and re-sends one that was
 * published offline and kept on the device.
 */
package com.melrazo.employer.vacancies

import android.net.ConnectivityManager
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.models.vacancy.dto.positionResponsibilities
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionResponsibilitiesDelegate
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.presentation.laidOut
import com.melrazo.core.presentation.recycler
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyContactInformationDelegate
import com.melrazo.employer.vacancies.presentation.dialog.VacancyPositionRequirementsDialogFragment
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPositionRequirementsViewModel
import com.melrazo.employer.vacancies.presentation.dialog.VacancyPositionResponsibilitiesDialogFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.view.EmptyView
import com.melrazo.employer.fillSettled
import com.melrazo.employer.missingField
import com.melrazo.employer.vacancies.presentation.bottom_sheet.VacanciesOptionsBottomSheet
import com.melrazo.employer.startEmployer
import com.melrazo.employer.vacancies.presentation.fragment.EmployerVacanciesFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacanciesListFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyCreateFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyPreviewFragment
import com.melrazo.employer.vacancies.presentation.fragment.sign_in.SignInEmailFragment
import com.melrazo.employer.vacancies.presentation.viewmodel.VacanciesViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPreviewViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.employer.Vacancies
import stubs.server.host.Session
import java.util.concurrent.TimeUnit

/**
 * Each test starts the employer app, opens the main screen on the vacancies tab and then checks
 * the result on the vacancies that Vacancies holds, reading and seeding them under a lock on
 * Store. A test never reads them through the app's own repos.
 */
@RunWith(RobolectricTestRunner::class)
class MyVacanciesTest {

    /**
     * Stops the global Koin context after each test, so the next test's start begins from an empty
     * context.
     */
    @After
    fun tearDown() = stopKoin()


    /**
     * A getter, so each call reads the current employer record from Store rather than a value
     * captured when the test instance was built.
     */
    private val companyCode get() = Store.accounts.byKey("employer").string("companyCode")

    /** What the stand-in holds for the company. */
    private fun stored() = synchronized(Store) { Vacancies.vacancies.filter { it.company?.code == companyCode } }

    /**
     * The specialty labels of the rows that rows() returns, in that order; a row without a
     * labelSpecialty view is dropped by mapNotNull. Tests compare the result to a whole list, so
     * an extra or missing row fails the check.
     */
    private fun VacanciesListFragment.shownNames(): List<String> = requireView().findViewById<RecyclerView>(R.id.recycler)!!
        .rows().mapNotNull { it.findViewById<TextView>(R.id.labelSpecialty)?.text?.toString() }

    /**
     * The list is a child of the tab fragment, so it is looked up in the tab's
     * childFragmentManager. While signed out, that container holds the sign-in prompt, so the wait
     * only ends once the list has replaced it.
     */
    private fun NavHostFragment.list(): VacanciesListFragment = waitFor {
        (current() as? EmployerVacanciesFragment)?.childFragmentManager?.findFragmentById(R.id.container) as? VacanciesListFragment
    }

    /** Opens the create form from the tab's toolbar button and fills it with [filled]'s vacancy. */
    private fun NavHostFragment.openFilledCreateForm(): VacancyCreateViewModel {
        // Besides waiting for the list, this makes sure the tab is the current screen, which the
        // unchecked cast on the next line relies on.
        list()
        (current() as EmployerVacanciesFragment).click(R.id.buttonToolbar)
        val form = waitFor { current() as? VacancyCreateFragment }
        val viewModel = form.viewModel<VacancyCreateViewModel>()
        // Filling starts only once the form reports Loaded. fillSettled is handed filled as a
        // function of the form's params, so every field that filled does not set keeps the form's
        // value.
        waitUntil { viewModel.state.value == BaseFragmentScreen.State.Loaded }
        viewModel.fillSettled(::filled)
        return viewModel
    }

    /**
     * The same tab object is used before and after Session.signIn without being reopened. It first
     * shows the sign-in prompt, then the list with its empty state, then, after swipeRefresh, a
     * vacancy that was put straight into the server's data.
     */
    @Test
    fun myVacanciesPromptsSignedOutThenListsTheCompanysVacancies() {
        startEmployer(signedIn = false)
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val tab = host.current() as EmployerVacanciesFragment
        val prompt = waitFor { tab.childFragmentManager.findFragmentById(R.id.container) as? SignInEmployerFragment }
        // The prompt's e-mail button tells how to move from e-mail sign-in to ESIA.
        prompt.click(R.id.buttonAuthEmail)
        val info = waitFor { host.current() as? SignInEmailFragment }
        waitUntil { info.requireView().findViewById<RecyclerView>(R.id.recycler)!!.rows().isNotEmpty() }
        // Goes back through the app's NavigationManager, and the wait on the next line makes sure
        // the tab is current again before signing in.
        GlobalContext.get().get<NavigationManager>().navigateBack()
        waitFor { host.current() as? EmployerVacanciesFragment }

        Session.signIn("employer")
        val list = host.list()
        // The empty view is found once and checked again after the refresh, so the test expects
        // the same list fragment and view to stay in place across the refresh.
        val empty = list.requireView().findViewById<EmptyView>(R.id.empty)!!
        waitUntil { empty.isVisible }

        // Another manager of the company publishes one; the refresh brings it.
        synchronized(Store) {
            // Added straight to Vacancies under the lock, with a company built from the same
            // employer account, so no request from the app creates it. Only the refresh on the
            // next steps can bring it onto the list.
            Vacancies.vacancies += VacancyDTO().apply {
                id = "v-1"; vacancyName = "Сварщик"; company = Vacancies.company(Store.accounts.byKey("employer"))
                visibility = VisibilityType.VISIBLE_TO_ALL; publishedDateLong = System.currentTimeMillis()
            }
        }
        list.viewModel<VacanciesViewModel>().swipeRefresh()
        waitUntil { list.shownNames() == listOf("Сварщик") }
        assertTrue(!empty.isVisible)
    }

    /**
     * Besides the send, this checks that a phone typed into the contacts row reaches the form's
     * model formatted and survives a rebind of the row. The stored vacancy must carry that phone,
     * not the one that filled set.
     */
    @Test
    fun aCreatedVacancyIsStoredUnderTheCompanyAndListed() {
        startEmployer()
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val viewModel = host.openFilledCreateForm()
        // The user types another phone, then the row is bound again, as when it scrolls back into view.
        val recycler = (host.current() as VacancyCreateFragment).recycler()!!
        // Position of the contacts section in the adapter list. It is scrolled to so that its view
        // holder exists before the phone field is typed into.
        val contacts = viewModel.getAdapter().currentList.indexOfFirst { it is CreateVacancyContactInformationDelegate.Model }
        recycler.scrollToPosition(contacts)
        waitFor { recycler.laidOut().findViewHolderForAdapterPosition(contacts) }.itemView
            .findViewById<TextInputView>(R.id.inputPhone)!!.editText.setText("9175553041")
        // The ten digits typed are expected back in the model as +7 (917) 555-30-41, so the field
        // adds the +7 prefix and the grouping itself.
        waitUntil { (viewModel.getAdapter().currentList[contacts] as CreateVacancyContactInformationDelegate.Model).phoneText?.toString() == "+7 (917) 555-30-41" }
        // Rebinds the contacts row from the model. If binding wrote the earlier phone or an empty
        // field back, the assertion on the sent contacts would fail.
        viewModel.getAdapter().notifyItemChanged(contacts)
        recycler.laidOut()

        viewModel.clickReadyButton()
        // The sheet's buttonVisible chooses visibility for all, which is checked on the stored
        // record below.
        waitFor { host.dialog()?.view?.findViewById<View>(R.id.buttonVisible) }.performClick()

        // stored() keeps only vacancies under the employer's company code, so the record is found
        // only if the app sent it under that company.
        val sent = waitFor { stored().firstOrNull() }
        assertEquals("Повар", sent.vacancyName)
        assertEquals("+7 (917) 555-30-41", sent.contacts!!.first().valueAttr?.toStringOrNull())
        assertEquals(VisibilityType.VISIBLE_TO_ALL, sent.visibility)
        assertEquals("ООО «Ромашка»", sent.company?.nameAttr?.toStringOrNull())
        waitUntil { host.list().shownNames() == listOf("Повар") }
    }

    /**
     * With the default network inactive, publishing keeps the vacancy on the device: the list
     * shows it while the server side stays empty. Once the network is back, the row's options
     * sheet sends it through buttonSync.
     */
    @Test
    fun aVacancyPublishedOfflineIsListedFromTheDeviceAndReSentFromItsOptions() {
        startEmployer()
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val viewModel = host.openFilledCreateForm()

        // Robolectric's shadow of the system ConnectivityManager, used to switch the default
        // network off and on.
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        viewModel.clickReadyButton()
        waitFor { host.dialog()?.view?.findViewById<View>(R.id.buttonVisible) }.performClick()
        waitUntil { host.list().shownNames() == listOf("Повар") }
        assertTrue(stored().isEmpty())

        network.setDefaultNetworkActive(true)
        host.list().requireView().findViewById<RecyclerView>(R.id.recycler)!!.rows().single().findViewById<View>(R.id.buttonOptions)!!.tap()
        // The wait also needs isVisible, so the sheet must actually show buttonSync for this row,
        // not just contain the view.
        waitFor { host.dialog()?.view?.findViewById<View>(R.id.buttonSync)?.takeIf { it.isVisible } }.tap()
        waitUntil { stored().any { it.vacancyName == "Повар" } }
    }

    /**
     * Seeds one vacancy published a week ago and runs three actions on it, each checked on the
     * stored record: the row's date button, the sheet's hide button, and delete with its
     * confirmation.
     */
    @Test
    fun vacancyOptionsRaiseThePublishDateHideAndDelete() {
        startEmployer()
        // Seven days before now, which is now minus 604,800,000 ms. Any publish date later than
        // this after the date button proves the date was raised.
        val weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        synchronized(Store) {
            Vacancies.vacancies += VacancyDTO().apply {
                id = "v-2"; vacancyName = "Сварщик"; company = Vacancies.company(Store.accounts.byKey("employer"))
                visibility = VisibilityType.VISIBLE_TO_ALL; publishedDateLong = weekAgo
            }
        }
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val list = host.list()
        // A lambda, so each use finds the current single row again instead of holding a view from
        // before the list changed.
        val row = { list.requireView().findViewById<RecyclerView>(R.id.recycler)!!.rows().single() }
        waitUntil { list.shownNames() == listOf("Сварщик") }

        row().findViewById<View>(R.id.buttonUpdateDate)!!.tap()
        waitUntil { stored().single().publishedDateLong!! > weekAgo }

        row().findViewById<View>(R.id.buttonOptions)!!.tap()
        val options = waitFor { host.dialog() as? VacanciesOptionsBottomSheet }
        options.click(R.id.buttonMakeInvisible)
        waitUntil { stored().single().visibility == VisibilityType.HIDDEN }

        row().findViewById<View>(R.id.buttonOptions)!!.tap()
        // Opens the sheet a second time. The wait skips the first sheet object, so the delete
        // click reaches the newly opened sheet.
        waitFor { (host.dialog() as? VacanciesOptionsBottomSheet)?.takeIf { it !== options } }
            .click(R.id.buttonDelete)
        // The delete confirmation is recognised by its labelText view, and its own buttonDelete
        // confirms the delete.
        waitFor { host.dialog()?.view?.findViewById<View>(R.id.labelText)?.let { host.dialog() } }
            .click(R.id.buttonDelete)
        // After deleting, the record is still present with its deleted flag set, so single() still
        // finds it. The list then falls back to its empty state.
        waitUntil { stored().single().deleted }
        waitUntil { list.requireView().findViewById<EmptyView>(R.id.empty)!!.isVisible }
    }

    /**
     * Seeds a vacancy filled with everything except positionResponsibilities. The first publish is
     * expected only to mark that section's header. After the section is edited and the
     * requirements dialog is passed, the second publish sends the vacancy.
     */
    @Test
    fun aPreviewMarksTheMissingSectionAndSendsTheEditedOne() {
        startEmployer()
        synchronized(Store) {
            // toVacancyDTO takes the employer's id. The company and education level are then taken
            // from Vacancies for that account and level code, so they match what the server side
            // holds.
            Vacancies.vacancies += filled(VacancyParams()).copy(positionResponsibilities = null)
                .toVacancyDTO(Store.accounts.byKey("employer").string("id")!!).apply {
                    id = "v-3"; company = Vacancies.company(Store.accounts.byKey("employer")); education = Vacancies.educationLevel(education?.code)
                    visibility = VisibilityType.VISIBLE_TO_ALL
                    publishedDateLong = System.currentTimeMillis()
                }
        }
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val list = host.list()
        waitUntil { list.shownNames() == listOf("Повар") }
        list.requireView().findViewById<RecyclerView>(R.id.recycler)!!.rows().single().tap()
        val preview = waitFor { host.current() as? VacancyPreviewFragment }
        val viewModel = preview.viewModel<VacancyPreviewViewModel>()
        waitUntil { viewModel.state.value == BaseFragmentScreen.State.Loaded }
        // Used for both publishes: clickReadyButton opens the visibility dialog, then its visible
        // button is tapped.
        val publish = {
            viewModel.clickReadyButton()
            waitFor { host.dialog()?.view?.findViewById<View>(R.id.buttonVisible) }.tap()
        }

        // missingField is expected to report responsibility, the one field cleared on the seeded
        // vacancy.
        assertEquals("responsibility", viewModel.missingField())
        publish()
        // The first publish must not send. It must instead mark the header of the responsibilities
        // section.
        waitUntil { viewModel.adapter.currentList.any { it is VacancyPositionResponsibilitiesDelegate.Model && it.isHeaderSelected } }
        viewModel.clickPositionResponsibilitiesEditButton()
        val dialog = waitFor { host.dialog() as? VacancyPositionResponsibilitiesDialogFragment }
        dialog.requireView().findViewById<TextInputView>(R.id.inputPositionResponsibilities)!!.editText.setText("Готовить первые блюда")
        dialog.click(R.id.buttonReady)
        waitFor { host.current() as? VacancyPreviewFragment }
        // The requirements' dialog opens on the stored education level and hands it back.
        viewModel.clickPositionRequirementsEditButton()
        val requirements = waitFor { host.dialog() as? VacancyPositionRequirementsDialogFragment }
        // Ready is pressed only after the education levels have loaded. The last assertion then
        // checks that the level stored after the send is still the one from filled.
        waitFor { requirements.viewModel<VacancyPositionRequirementsViewModel>().educationLevels.value?.takeIf { it.isNotEmpty() } }
        requirements.click(R.id.buttonReady)
        waitFor { host.current() as? VacancyPreviewFragment }
        publish()
        waitUntil { stored().single().positionResponsibilities == "Готовить первые блюда" }
        assertEquals("Среднее профессиональное", stored().single().education?.name)
    }

    /**
     * Sets every field the create form requires on a copy of the given params. The same copy fills
     * the create form and seeds the preview's vacancy, so both tests expect the name Повар.
     */
    private fun filled(params: VacancyParams): VacancyParams {
        val region = RegionModel("77", "Москва", "Москва", LevelType.STATE, null, null)
        return params.copy(
            region = region, address = region.copy(code = "77-1", name = "Тверская"), house = "1",
            workPlaceOrdinary = true, name = "Повар", profession = ProfessionModel(code = "16675", name = "Повар"),
            professionalSphere = ProfessionalSphereModel("05", "Общепит"),
            positionResponsibilities = "Готовить", qualification = "4 разряд", requirements = "Опыт",
            education = EducationLevelModel("MIDDLE_SPECIAL", "Среднее профессиональное", true, true, true, true, 4),
            salaryMin = 60_000, contactPerson = "Анна",
            contacts = listOf(ContactModel(type = ContactType.PHONE, value = "+7 (900) 123-45-67"))
        )
    }
}
