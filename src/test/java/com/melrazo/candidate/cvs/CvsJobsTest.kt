/*
 * The candidate's CV jobs from the CV tab of the started app against the servers' stand-in: the list with the
 * sign-in prompt and the offline drafts, creating a CV from the profile, editing a section in the
 * preview, an education's level among them, verifying an e-mail contact, attaching test results, the CV options and the
 * applications web page that the menu opens for a candidate with a shown CV.
 */
package com.melrazo.candidate.cvs

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.field
import com.melrazo.core.presentation.click
import android.app.DatePickerDialog
import android.widget.ImageButton
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import com.melrazo.candidate.cvs.presentation.dialog.ResumeCertificateDialogFragment
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.openMain
import com.melrazo.candidate.candidateId
import com.melrazo.candidate.cvs.data.use_case.SaveLocalCvUseCase
import com.melrazo.candidate.cvs.presentation.dialog.ResumeEducationDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeEmailContactDialogFragment
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEducationViewModel
import com.melrazo.core.data.network.enums.EducationLevelType
import com.melrazo.core.domain.models.dto.level
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.candidate.cvs.presentation.dialog.ResumePreferredJobDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeTestResultsDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeVisibilityDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.BesidesEmployersDialogFragment
import com.melrazo.candidate.cvs.presentation.bottom_sheet.ResumeFeedbackBottomSheet
import com.melrazo.candidate.cvs.presentation.viewmodel.BesidesEmployersViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeVisibilityViewModel
import com.melrazo.core.presentation.bottom_sheet.DeleteResumeOrVacancyBottomSheet
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreatedSuccessFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeListFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumePreviewFragment
import com.melrazo.candidate.cvs.presentation.fragment.StatementsWebViewFragment
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.misc.presentation.main.MiscFragment
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import com.melrazo.candidate.cvs.presentation.viewmodel.CvsState
import com.melrazo.candidate.cvs.presentation.viewmodel.CvsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCreateViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEmailContactViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePreferredJobViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePreviewViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeTestResultsViewModel
import com.melrazo.candidate.profile.data.api.ProfileApi
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.candidate.startCandidate
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.ContactsModel
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.idle
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.candidate.ProfileEndpoints
import stubs.server.host.Session

@RunWith(RobolectricTestRunner::class)
class CvsJobsTest {

    @After
    fun tearDown() {
        Store.table<CvDTO>("cvs").clear()
        stopKoin()
    }

    /**
     * A getter, so each read, including one inside a waitFor, sees the table as it is now, limited
     * to the candidate's CVs.
     */
    private val storedCvs get() = Store.table<CvDTO>("cvs").filter { it.ownerId == candidateId }

    /** A CV that the candidate created before. */
    private fun storeCv(position: String, email: String? = null): CvDTO {
        GlobalContext.get().get<CvsRepo>().create(CvParams(
            position = position,
            professionalSphere = ProfessionalSphereModel("05", "Транспорт"),
            salary = 60_000,
            visibility = VisibilityType.VISIBLE_TO_ALL,
            contacts = email?.let { ContactsModel(email = ContactModel(ContactType.EMAIL, it)) },
        )).blockingGet()
        return storedCvs.single { it.position == position }
    }

    /** The CV list of the signed-in candidate, once it shows the given number of CVs. */
    private fun openList(count: Int): Pair<ResumeListFragment, List<CvModel>> {
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val screen = waitFor { host.current() as? CandidateCvsFragment }
        // The CV tab holds its content as a child fragment in its container: either the sign-in
        // screen or this list.
        val list = waitFor { screen.childFragmentManager.findFragmentById(R.id.container) as? ResumeListFragment }
        // Waits for a loaded state with exactly count items, so a list still showing an older
        // count is not taken.
        val state = waitFor { list.viewModel<CvsViewModel>().state.value?.takeIf { it !is CvsState.ShowProgress && it.items.size == count } }
        return list to state.items.map { it.model }
    }

    /** The preview of a CV, opened from the list. */
    private fun openPreview(position: String): ResumePreviewFragment {
        val (list, cvs) = openList(storedCvs.size)
        list.viewModel<CvsViewModel>().clickItem(cvs.first { it.position == position })
        // The list sits in CandidateCvsFragment, which sits in the navigation host, hence two
        // parents up.
        val host = list.requireParentFragment().requireParentFragment() as androidx.navigation.fragment.NavHostFragment
        val preview = waitFor { host.current() as? ResumePreviewFragment }
        // The preview counts as open only once its list shows the position.
        waitFor { preview.recyclerTexts().takeIf { texts -> texts.any { position in it } } }
        return preview
    }

    @Test
    fun `signed out the CV tab asks to sign in, signed in it lists the stand-in's CVs with the offline drafts`() {
        startCandidate(signedIn = false)
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val screen = waitFor { host.current() as? CandidateCvsFragment }
        waitFor { screen.childFragmentManager.findFragmentById(R.id.container) as? SignInCandidateFragment }

        Store.table<CvDTO>("cvs") += CvDTO(id = Store.nextId().toString(), ownerId = candidateId).apply { position = "Сварщик" }
        Session.signIn("candidate")
        // A local draft, saved through the use case that the app's DI provides, with no callback
        // needed.
        GlobalContext.get().get<SaveLocalCvUseCase>().invoke(CvParams(position = "Повар")) {}.blockingAwait()

        val list = waitFor { screen.childFragmentManager.findFragmentById(R.id.container) as? ResumeListFragment }
        // A refresh makes the list sync and load again after sign-in.
        list.viewModel<CvsViewModel>().swipeRefresh()
        val listed = { list.viewModel<CvsViewModel>().state.value?.items?.map { it.model.position }?.toSet() }
        // A timeout here is swallowed, so that the assertion below fails showing the set that was
        // actually listed.
        runCatching { waitFor { listed()?.takeIf { it.size == 2 } } }
        assertEquals(setOf("Сварщик", "Повар"), listed())
        // The draft reached the stand-in as the list synchronised.
        waitFor { storedCvs.takeIf { cvs -> cvs.any { it.position == "Повар" } } }
    }

    @Test
    fun `a CV created from the profile carries its contacts, is stored and then listed`() {
        startCandidate()
        // The profile gets an e-mail before the CV is made, so the import has a contact to bring
        // over.
        GlobalContext.get().get<ProfileApi>().updateProfile(CandidateProfileDTO().apply {
            contacts = listOf(ContactProfileDTO().apply { type = ContactType.EMAIL; value = "ivan@example.org" })
        }).blockingGet()
        // With no CVs stored, the list must load empty.
        val (list, _) = openList(0)
        val host = list.requireParentFragment().requireParentFragment() as androidx.navigation.fragment.NavHostFragment

        list.viewModel<CvsViewModel>().clickCreateResumeButton()
        // The create button opens a dialog; its import button leads to the create screen filled
        // from the profile.
        waitFor { host.dialog() }.click(R.id.buttonImportFromProfile)
        val create = waitFor { host.current() as? ResumeCreateFragment }
        val viewModel = create.viewModel<ResumeCreateViewModel>()
        // The profile's data comes in once the screen has loaded.
        waitFor { viewModel.state.value.takeIf { it == BaseFragmentScreen.State.Loaded } }
        // Fills the required fields: position, professional sphere and salary, with the salary
        // given as text.
        viewModel.setPosition("Курьер")
        viewModel.updateParams { it.copy(professionalSphere = ProfessionalSphereModel("05", "Транспорт")) }
        viewModel.setSalary("70000")
        viewModel.clickReadyButton()
        // Ready opens a dialog; pressing its buttonVisible lets the CV be saved.
        waitFor { host.dialog() }.click(R.id.buttonVisible)

        waitFor { host.current() as? ResumeCreatedSuccessFragment }
        // single() also proves that one CV, not a second copy, was stored.
        val stored = storedCvs.single()
        assertEquals("Курьер", stored.position)
        // The e-mail came from the profile, not from the form.
        assertEquals("ivan@example.org", stored.contacts!!.single().valueAttr!!.toStringOrNull())
    }

    @Test
    fun `a section edited in the preview is saved to the stand-in and shown, an emptied required field is reported`() {
        startCandidate()
        storeCv("Сварщик")
        val preview = openPreview("Сварщик")
        val host = preview.requireParentFragment() as androidx.navigation.fragment.NavHostFragment
        val viewModel = preview.viewModel<ResumePreviewViewModel>()

        // Emptied, the position is reported as the required field that it is, and nothing is sent.
        viewModel.updateParams { it.copy(position = null) }
        viewModel.clickReadyButton()
        waitFor { host.dialog() }.click(R.id.buttonVisible)
        // Read from the view model's errorFieldIdSubject, which must come to name the position
        // field.
        val errorFieldId = viewModel.field<BehaviorSubject<String>>("errorFieldIdSubject")
        waitFor { errorFieldId.value.takeIf { it == CvParams.POSITION_REQUIRED_FIELD_ID } }
        assertEquals("Сварщик", storedCvs.single().position)

        viewModel.clickPreferredJobEditButton()
        val dialog = waitFor { host.dialog() as? ResumePreferredJobDialogFragment }
        dialog.viewModel<ResumePreferredJobViewModel>().setPosition("Сварщик 5 разряда")
        // Lets the dialog's pending work settle before ready is pressed.
        idle()
        dialog.viewModel<ResumePreferredJobViewModel>().clickReadyButton()
        waitFor { preview.recyclerTexts().takeIf { texts -> texts.any { "Сварщик 5 разряда" in it } } }

        // An education added with its level keeps that level once the CV is saved and read back.
        viewModel.clickEducationItem(null)
        val educationDialog = waitFor { host.dialog() as? ResumeEducationDialogFragment }
        val education = educationDialog.viewModel<ResumeEducationViewModel>()
        // The spinner is found under the spinnerLevel view and chosen once it holds more than two
        // entries, so its levels have loaded.
        val level = educationDialog.requireView().findViewById<View>(R.id.spinnerLevel)!!
        waitFor { viewsBelow(level).firstNotNullOfOrNull { it as? android.widget.Spinner }?.takeIf { it.count > 2 } }.setSelection(2)
        // Index 2 has to map to BASIC_GENERAL_EDUCATION in the dialog's model, the level checked
        // after the save.
        waitFor { education.model.value?.takeIf { it.level == EducationLevelType.BASIC_GENERAL_EDUCATION } }
        education.setInstitute("Школа № 5")
        education.setGraduateYear("2005")
        education.clickReadyButton()
        waitFor { preview.recyclerTexts().takeIf { texts -> texts.any { "Школа № 5" in it } } }

        // A certificate's expiration date in the future stays as chosen when its issue date is picked after it.
        viewModel.clickCertificateItem(null)
        val certificate = waitFor { host.dialog() as? ResumeCertificateDialogFragment }.requireView()
        // Taps an item's label, waits for the date dialog it opens, sets the first day of the
        // given month and confirms.
        fun pick(item: Int, year: Int, month: Int) {
            certificate.findViewById<View>(item)!!.findViewById<View>(R.id.labelText)!!.tap()
            waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }.run {
                updateDate(year, month, 1)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }
        // Months count from 0 in DatePickerDialog: 0 is January, giving 01.01.2035, and 2 is
        // March, giving 01.03.2024.
        pick(R.id.itemDateOfExpiration, 2035, 0)
        pick(R.id.itemDateOfIssue, 2024, 2)
        assertTrue("01.01.2035" in waitFor { certificate.texts().takeIf { "01.03.2024" in it } })
        // Left without a type, it is dropped on the way back.
        viewsBelow(certificate).first { it is ImageButton }.performClick()
        idle()
        viewModel.clickReadyButton()
        waitFor { host.dialog() }.click(R.id.buttonVisible)
        // Waiting for the new position makes sure that this save, not an earlier state, is what
        // the level check reads.
        waitFor { storedCvs.single().takeIf { it.position == "Сварщик 5 разряда" } }
        assertEquals(EducationLevelType.BASIC_GENERAL_EDUCATION, storedCvs.single().educations!!.single().level)
    }

    @Test
    fun `a CV e-mail is confirmed with the code that the stand-in sent, a wrong code is refused`() {
        startCandidate()
        storeCv("Сварщик", email = "old@example.org")
        val preview = openPreview("Сварщик")
        val host = preview.requireParentFragment() as androidx.navigation.fragment.NavHostFragment
        // The contact that the preview is asked to edit is built from the e-mail stored with the
        // CV.
        val email = ContactModel(storedCvs.single().contacts!!.single())

        preview.viewModel<ResumePreviewViewModel>().clickContactItem(email)
        val dialog = waitFor { host.dialog() as? ResumeEmailContactDialogFragment }
        val viewModel = dialog.viewModel<ResumeEmailContactViewModel>()
        viewModel.setNewEmail("new@example.org")
        viewModel.clickGetCodeButton()
        val sent = waitFor { ProfileEndpoints.emailCodes.firstOrNull { it.email == "new@example.org" } }

        // A code certain to be wrong: 000000, unless that happens to be the one sent, in which
        // case 111111.
        viewModel.setVerificationCode("000000".takeIf { it != sent.code } ?: "111111")
        viewModel.clickCheckCodeButton()
        // The refusal shows as an input error on step two of the dialog.
        waitFor { (viewModel.state.value as? com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEmailContactState.ShowStepTwo)?.inputErrorText }
        // A wrong code leaves the address unverified.
        assertTrue("new@example.org" !in ProfileEndpoints.verifiedEmails)

        viewModel.setVerificationCode(sent.code)
        viewModel.clickCheckCodeButton()
        waitFor { ProfileEndpoints.verifiedEmails.takeIf { "new@example.org" in it } }
        // After a correct code the dialog returns to step one, now showing the new address.
        waitFor { (viewModel.state.value as? com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEmailContactState.ShowStepOne)?.takeIf { it.email == "new@example.org" } }
    }

    @Test
    fun `test results that the stand-in holds for the candidate are attached to the CV`() {
        startCandidate()
        storeCv("Сварщик")
        val preview = openPreview("Сварщик")
        val host = preview.requireParentFragment() as androidx.navigation.fragment.NavHostFragment

        preview.viewModel<ResumePreviewViewModel>().clickTestsButton()
        val dialog = waitFor { host.dialog() as? ResumeTestResultsDialogFragment }
        val viewModel = dialog.viewModel<ResumeTestResultsViewModel>()
        val tests = waitFor { (viewModel.tests.value as? ContentEvent.Success)?.data }
        assertEquals(listOf("Логическое мышление", "Работа с компьютером"), tests.map { it.testName })
        // The selection is set directly, keeping only the first test.
        viewModel.selectedItems = tests.take(1)
        viewModel.clickReadyButton()
        // The choice is then saved with the CV through the preview's ready and its confirmation.
        preview.viewModel<ResumePreviewViewModel>().clickReadyButton()
        waitFor { host.dialog() }.click(R.id.buttonVisible)

        waitFor { storedCvs.single().testResults?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Логическое мышление"), storedCvs.single().testResults!!.map { it.testName })
    }

    @Test
    fun `the CV options raise the publish date and hide the CV from a chosen employer`() {
        startCandidate()
        storeCv("Сварщик").publishedDateLong = System.currentTimeMillis() - 3 * 24 * 3600_000L
        val (list, cvs) = openList(1)
        val host = list.requireParentFragment().requireParentFragment() as androidx.navigation.fragment.NavHostFragment
        val viewModel = list.viewModel<CvsViewModel>()

        viewModel.clickOptionsButton(cvs.single())
        // The options dialog's button; the date counts as raised once it lies within 60 s of now.
        waitFor { host.dialog() }.click(R.id.buttonUpdatePublishDate)
        waitFor { storedCvs.single().takeIf { System.currentTimeMillis() - it.publishedDateLong!! < 60_000 } }

        viewModel.clickOptionsButton(cvs.single())
        waitFor { host.dialog() }.click(R.id.buttonChangeVisibility)
        val visibility = waitFor { host.dialog() as? ResumeVisibilityDialogFragment }
        val visibilityViewModel = visibility.viewModel<ResumeVisibilityViewModel>()
        // Choosing visible to all except chosen employers gives the view model a blacklist to
        // fill; the test waits until that list exists.
        visibilityViewModel.setVisibleToAllExceptChecked(true)
        waitFor { visibilityViewModel.state.value?.blacklistCompanies }
        visibilityViewModel.clickBlacklistCompaniesButton()
        val besides = waitFor { host.dialog() as? BesidesEmployersDialogFragment }
        val besidesViewModel = besides.viewModel<BesidesEmployersViewModel>()
        val companies = waitFor { (besidesViewModel.companies.value as? ContentEvent.Success)?.data }
        // Only the first offered company is hidden from.
        besidesViewModel.selectedItems = companies.take(1)
        besidesViewModel.clickReadyButton()
        // The choice is back in the visibility dialog before its ready is pressed.
        waitFor { visibilityViewModel.state.value?.blacklistCompanies?.takeIf { it.isNotEmpty() } }
        waitFor { host.dialog() as? ResumeVisibilityDialogFragment }.click(R.id.buttonReady)

        val hidden = waitFor { storedCvs.single().blacklistCompanies?.takeIf { it.isNotEmpty() } }
        // The app reads the hidden-from company back whole (it drops one without a name or region).
        assertEquals(companies.take(1), CompanyBlackListModel(hidden))
        // Hiding the CV from employers keeps its visibility as visible to all; the exception is
        // held only in the blacklist.
        assertEquals(VisibilityType.VISIBLE_TO_ALL, storedCvs.single().visibility)
    }

    @Test
    fun `a CV deleted from its options after the confirmation leaves the stand-in, then the app asks for a rating`() {
        startCandidate()
        storeCv("Сварщик")
        val (list, cvs) = openList(1)
        val host = list.requireParentFragment().requireParentFragment() as androidx.navigation.fragment.NavHostFragment

        list.viewModel<CvsViewModel>().clickOptionsButton(cvs.single())
        // Delete in the options dialog opens a confirmation sheet, whose own delete button removes
        // the CV.
        waitFor { host.dialog() }.click(R.id.buttonDelete)
        waitFor { host.dialog() as? DeleteResumeOrVacancyBottomSheet }.click(R.id.buttonDelete)
        waitFor { storedCvs.takeIf { it.isEmpty() } }
        // After the deletion a feedback sheet asks for a rating, and the list shows its empty
        // state.
        waitFor { host.dialog() as? ResumeFeedbackBottomSheet }
        waitFor { list.viewModel<CvsViewModel>().state.value?.takeIf { it is CvsState.ShowEmpty } }
    }

    @Test
    fun `the menu's statements button opens the applications page with the session's token as its cookie`() {
        startCandidate()
        // A stored CV is needed: the test waits for the statements section of the misc screen to
        // show before pressing its button.
        storeCv("Сварщик")
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)
        val misc = waitFor { host.current() as? MiscFragment }
        waitFor { misc.view?.findViewById<View>(R.id.layoutStatements)?.takeIf { it.isShown } }

        misc.click(R.id.buttonStatements)
        val page = waitFor { host.current() as? StatementsWebViewFragment }
        val webView = page.requireView().findViewById<WebView>(R.id.fragment_base_web_view_webview)!!
        // The web view's last loaded URL must be the applications page.
        assertEquals("https://trudvsem.ru/auth/candidate/services/applications", shadowOf(webView).lastLoadedUrl)
        val token = GlobalContext.get().get<AuthRepo>().getAuthData()!!.accessToken
        // The session's access token has been set as the site's accessToken cookie.
        assertEquals("accessToken=$token", CookieManager.getInstance().getCookie("https://trudvsem.ru"))
    }
}
