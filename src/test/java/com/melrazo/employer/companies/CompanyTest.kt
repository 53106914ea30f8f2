/*
 * The employer's company against the servers' stand-in, from the menu tab of the employer main screen: the
 * managers screen stops managers joining the company and changes a manager's role; the company profile's edit form
 * removes the logo, uploads a picked one and saves the edited profile once its required contacts are filled, and
 * keeps a staff size that is unset unset; a
 * manager whom no company relates to yet (the stand-in's "manager") signs in through ESIA read-only and binds the
 * company on the registration screen.
 */
package com.melrazo.employer.companies

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.answerChooserWithCameraShot
import com.melrazo.core.presentation.fragment.companies.CompanyFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.employer.companies.presentation.fragment.CompanyEditFragment
import com.melrazo.employer.companies.presentation.fragment.CompanyManagersFragment
import com.melrazo.employer.companies.presentation.fragment.CompanyRegistrationInEsiaFragment
import com.melrazo.employer.startEmployer
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.signInOnEsiaPage
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import com.melrazo.employer.vacancies.presentation.fragment.EmployerVacanciesFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacanciesListFragment
import com.melrazo.onboarding.presentation.post_auth.PostAuthOnboardingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Api
import stubs.server.Store
import stubs.server.host.Session
import stubs.server.shared.Companies

@RunWith(RobolectricTestRunner::class)
class CompanyTest {

    @After
    fun tearDown() = stopKoin()


    private val employer get() = Store.accounts.byKey("employer")

    /** The employer's company as the stand-in holds it. */
    private fun company() = synchronized(Store) { Companies.byCode(employer.string("companyCode")) }

    /** The menu tab's button of that id, once shown, tapped. */
    private fun NavHostFragment.menuButton(id: Int) =
        waitFor { current()?.view?.findViewById<View>(id)?.takeIf { it.isShown } }.tap()

    @Test
    fun theManagersScreenStopsManagersJoiningAndChangesARole() {
        startEmployer()
        val host = openMain(AppType.EMPLOYER, R.id.graphMisc)
        host.menuButton(R.id.buttonCompanyManagers)
        val screen = waitFor { host.current() as? CompanyManagersFragment }
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.fragment_company_managers_recycler)!!
        val rows = { recycler.rows() }
        waitUntil { rows().size == 3 }
        assertEquals(listOf("Мария Смирнова", "Владелец"), rows()[1].texts())

        val join = rows()[0].findViewById<SwitchMaterial>(R.id.item_company_managers_join_to_company_switch)!!
        assertTrue(join.isChecked)
        join.tap()
        waitUntil { company().joinManagerEnabled == false }
        assertEquals("ООО «Ромашка»", company().nameAttr?.toStringOrNull())

        // The owner's row opens nothing; another manager's opens the role choice.
        rows()[2].tap()
        val roles = waitFor { screen.childFragmentManager.fragments.lastOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler) }
        roles.rows().first { "Администратор" in it.texts() }.tap()
        waitUntil { company().managerRelations!!.first { it?.id == "mr-2" }?.role == ManagerRoleType.ADMINISTRATOR }
        waitUntil { rows()[2].texts() == listOf("Олег Кузнецов", "Администратор") }
    }

    @Test
    fun theProfileEditRemovesAndUploadsTheLogoAndSavesOnceTheContactsAreFilled() {
        startEmployer()
        synchronized(Store) {
            company().apply {
                smallIconAttr = FileModerableAttr(new = com.melrazo.core.data.network.request.File(id = "logo-1", name = "logo.png", type = "image/png"))
                iconUrl = "https://${Api.MIDDLE.hosts.first()}/rt/companies/icon/logo-1"
            }
        }
        val host = openMain(AppType.EMPLOYER, R.id.graphMisc)
        host.menuButton(R.id.buttonCompanyProfile)
        // The edit button opens the form once the company is loaded.
        val profile = waitFor { host.current() as? CompanyFragment }
        waitUntil { "ООО «Ромашка»" in profile.requireView().texts() }
        profile.click(R.id.fragment_base_company_edit_button)
        val edit = waitFor { host.current() as? CompanyEditFragment }
        val view = edit.requireView()
        waitUntil { view.findViewById<TextInputView>(R.id.fragment_company_edit_name)!!.editText.text.toString() == "ООО «Ромашка»" }

        // With a logo, the photo button offers to change or delete it.
        view.findViewById<View>(R.id.fragment_company_edit_photo_button)!!.tap()
        waitFor { edit.childFragmentManager.fragments.lastOrNull()?.view?.findViewById<View>(R.id.buttonDelete) }.tap()
        waitUntil { company().smallIconAttr == null }
        // The form shows the company that the removal returned, with no logo.
        val photoTitle = view.findViewById<TextView>(R.id.fragment_company_edit_photo_title)!!
        waitUntil { photoTitle.text == edit.getString(R.string.add_photo) }

        // With no logo, the photo button opens the gallery-or-camera chooser at once; the camera writes an image
        // where the chooser asked, and the shot is uploaded as the logo.
        view.findViewById<View>(R.id.fragment_company_edit_photo_button)!!.tap()
        edit.answerChooserWithCameraShot(java.awt.Color.RED)
        waitUntil { company().iconUrl != null }
        waitUntil { photoTitle.text == edit.getString(R.string.change_photo) }

        val name = view.findViewById<TextInputView>(R.id.fragment_company_edit_name)!!
        name.editText.setText("ООО «Ромашка Плюс»")
        val save = view.findViewById<View>(R.id.fragment_company_edit_save_button)!!
        val contacts = view.findViewById<TextInputView>(R.id.fragment_company_edit_contacts)!!
        save.tap()
        // The contacts for the administrator are required: the field is marked and nothing is sent without them.
        waitUntil { contacts.isSelected }
        assertEquals("ООО «Ромашка»", company().nameAttr?.toStringOrNull())

        contacts.editText.setText("Анна, +7 900 123-45-67")
        save.tap()
        waitUntil { company().nameAttr?.toStringOrNull() == "ООО «Ромашка Плюс»" }
        assertEquals("Анна, +7 900 123-45-67", company().contactForAdmin)
        // The profile shows the logo that the stand-in serves, not the placeholder (Robolectric's default graphics
        // mode draws no pixels, so the red itself can't be read back).
        val logo = waitFor { host.current() as? CompanyFragment }.requireView().findViewById<ImageView>(R.id.fragment_base_company_logo)!!
        val placeholder = BitmapFactory.decodeResource(logo.resources, R.drawable.ic_logo_placeholder)
        waitUntil { (logo.drawable as? BitmapDrawable)?.bitmap?.sameAs(placeholder) == false }
    }

    @Test
    fun aCompanyWithNoStaffSizeIsSavedWithNone() {
        startEmployer()
        synchronized(Store) { company().stuffSize = null }
        val host = openMain(AppType.EMPLOYER, R.id.graphMisc)
        host.menuButton(R.id.buttonCompanyProfile)
        val profile = waitFor { host.current() as? CompanyFragment }
        waitUntil { "ООО «Ромашка»" in profile.requireView().texts() }
        profile.click(R.id.fragment_base_company_edit_button)
        val view = waitFor { host.current() as? CompanyEditFragment }.requireView()
        waitUntil { view.findViewById<TextInputView>(R.id.fragment_company_edit_name)!!.editText.text.toString() == "ООО «Ромашка»" }
        view.findViewById<TextInputView>(R.id.fragment_company_edit_contacts)!!.editText.setText("Анна, +7 900 123-45-67")
        view.findViewById<View>(R.id.fragment_company_edit_save_button)!!.tap()
        waitUntil { company().contactForAdmin == "Анна, +7 900 123-45-67" }
        assertNull(company().stuffSize)
    }

    @Test
    fun aManagerWhomNoCompanyRelatesToBindsTheCompanyAfterEsiaSignIn() {
        startEmployer(signedIn = false)
        // The stand-in's "manager": no company relates to them yet, so ESIA's sign-in makes a read-only employer.
        val manager = Store.accounts.byKey("manager")
        val company = { synchronized(Store) { Companies.byCode(manager.string("companyCode")) } }
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val prompt = waitFor { (host.current() as? EmployerVacanciesFragment)?.childFragmentManager?.fragments?.firstOrNull { it is SignInEmployerFragment } }
        prompt.click(R.id.buttonAuthEsia)
        signInOnEsiaPage(host, "manager")

        val registration = waitFor { host.current() as? CompanyRegistrationInEsiaFragment }
        // The "what's new" pages come up over it after the sign-in; the user closes them first.
        waitFor { host.childFragmentManager.fragments.firstOrNull { it is PostAuthOnboardingDialogFragment } as? DialogFragment }.dismiss()
        val view = registration.requireView()
        waitUntil { view.findViewById<TextView>(R.id.common_company_text_view)!!.text.startsWith("АО «Василёк»") }
        view.findViewById<View>(R.id.common_company_radio_button)!!.performClick()
        // The company has no owner yet, so the manager chooses a role.
        assertTrue(view.findViewById<View>(R.id.manager_role_radio_group)!!.isShown)
        view.findViewById<View>(R.id.role_owner_radio_button)!!.performClick()
        view.findViewById<View>(R.id.save_button)!!.tap()

        waitUntil { company().ownerRelation?.manager?.id == manager.string("id") }
        waitFor { (host.current() as? EmployerVacanciesFragment)?.childFragmentManager?.findFragmentById(R.id.container) as? VacanciesListFragment }
        val user = Session.await(GlobalContext.get().get<UsersRepo>().getSelfLocalUser())
        assertEquals(false, user.isReadOnly)
        assertEquals(manager.string("companyCode"), user.companyId)
    }
}
