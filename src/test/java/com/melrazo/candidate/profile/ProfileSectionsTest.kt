/*
 * The candidate's profile sections edited in their dialogs from the started app against the servers' stand-in:
 * each dialog opened from its section in the profile's list, filled in as a user does and saved; the stand-in then
 * holds the new values and the profile shows them.
 */
package com.melrazo.candidate.profile

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.candidate.fake
import com.melrazo.candidate.openProfile
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.candidate.savedProfile
import com.melrazo.candidate.profile.presentation.fragment.ProfilePreviewFragment
import com.melrazo.candidate.startCandidate
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.answerChooserWithCameraShot
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.navHost
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.view.Spinner
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import com.melrazo.rostrud.presentation.activity.MainActivity
import io.reactivex.Single
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrazo.candidate.profile.R as ProfileR
import com.melrazo.core.R as CoreR

@RunWith(RobolectricTestRunner::class)
class ProfileSectionsTest {

    /**
     * Stops Koin after each test so that the next startCandidate can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /** The profile screen, opened and loaded. */
    private fun openLoadedProfile(): ProfilePreviewFragment {
        startCandidate()
        return openProfile().second
    }

    /** The dialog that a tap on the n-th shown view of that id in the profile's list opens. */
    private fun edit(profile: ProfilePreviewFragment, id: Int, nth: Int = 0): Fragment {
        // The profile screen sits directly inside a NavHostFragment, and the dialogs it opens are
        // read from that host.
        val host = profile.requireParentFragment() as NavHostFragment
        // Waiting until no dialog is open first keeps a dialog that is still closing from being
        // taken for the one this tap opens.
        waitUntil { host.dialog() == null }
        // This gathers, row by row, only the shown views with that id and taps the one at index
        // nth. For example, nth = 1 reaches the second shown "add place of study" label.
        waitFor { profile.recycler()!!.rows().mapNotNull { it.findViewById<View>(id)?.takeIf(View::isShown) }.getOrNull(nth) }.tap()
        // A dialog counts only once its view exists, so the caller can look up its fields at once.
        return waitFor { host.dialog()?.takeIf { it.view != null } }
    }

    /** Types into the text field of that id, as a user does. */
    private fun Fragment.type(id: Int, text: String) =
        viewsBelow(requireView().findViewById(id)!!).filterIsInstance<EditText>().first().setText(text)

    /** Taps the picker field of that id; the picker that opens above this dialog. */
    private fun Fragment.pick(id: Int): Fragment {
        // Picker fields open when their inner label is tapped, not when the field itself is
        // tapped.
        requireView().findViewById<View>(id)!!.findViewById<View>(CoreR.id.labelText)!!.tap()
        // The picker is read from the activity's main nav host. Any dialog other than this one,
        // with its view built, counts as the picker.
        return waitFor { (requireActivity() as MainActivity).navHost()!!.dialog()?.takeIf { it !== this && it.view != null } }
    }

    @Test
    fun `basic information, contacts and photo are saved from their dialog, and the profile shows them`() {
        val profile = openLoadedProfile()
        // The label-change view in the profile's list opens the dialog for basic information,
        // contacts and photo.
        val dialog = edit(profile, ProfileR.id.labelChange)
        val regions = dialog.pick(ProfileR.id.itemStateRegion)
        // Typing a fragment of the name filters the region list; the next line waits until exactly
        // one row is left and it is the wanted region.
        regions.requireView().findViewById<EditText>(CoreR.id.inputSearch)!!.setText("татар")
        waitFor { regions.recycler()?.rows()?.singleOrNull()?.takeIf { "Республика Татарстан" in it.texts() } }.tap()
        // This waits for the region to show in the dialog before the other fields are filled in.
        waitFor { dialog.view?.texts()?.takeIf { "Республика Татарстан" in it } }
        dialog.type(ProfileR.id.inputPhone, "+7 (916) 123-45-67")
        dialog.type(ProfileR.id.inputEmail, "ivan@example.org")
        // The e-mail is the preferred contact until the phone is chosen instead.
        dialog.click(ProfileR.id.switchPhonePreferred)
        // This switch controls the third contact; the assertions below expect that contact with
        // preferred set to false.
        dialog.click(ProfileR.id.switchShowSkillsnet)

        // With no photo, the chooser opens at once; the camera's shot is the photo.
        dialog.click(ProfileR.id.buttonUploadPhoto)
        dialog.answerChooserWithCameraShot(java.awt.Color.BLUE)
        // The change-photo button appears only once a photo is set, so this wait shows that the
        // camera's shot was taken in.
        waitFor { dialog.requireView().findViewById<View>(ProfileR.id.buttonChangePhoto)!!.takeIf { it.isShown } }
        dialog.click(ProfileR.id.buttonSave)

        // The save counts as done only once the saved profile has a photoUrl.
        val saved = waitFor { savedProfile().takeIf { it.photoUrl != null } }
        assertEquals("Республика Татарстан", saved.stateRegion?.name)
        // Contacts keep this order: the mobile number is preferred after the switch above, and the
        // e-mail and the third contact are not.
        assertEquals(listOf(ContactType.MOBILE to true, ContactType.EMAIL to false, ContactType.SKILLSNET to false),
            saved.contacts!!.map { it.type to it.preferred })
        // Index 1 is the e-mail contact, following the order asserted just above.
        assertEquals("ivan@example.org", saved.contacts!![1].value)
        waitFor { profile.recyclerTexts().takeIf { texts -> listOf("ivan@example.org", "Республика Татарстан").all { t -> texts.any { t in it } } } }
        // The Skillsnet contact opens the candidate's Skillsnet page.
        waitFor { profile.recycler()!!.rows().firstNotNullOfOrNull { it.findViewById<View>(ProfileR.id.labelSkillsnet)?.takeIf(View::isShown) } }.tap()
        // Robolectric's nextStartedActivity gives the Intent of the next activity the app started;
        // the wait ends when there is one.
        val browser = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // The started Intent's data must be exactly the value of the saved third contact.
        assertEquals(saved.contacts!!.single { it.type == ContactType.SKILLSNET }.value, browser.dataString)
    }

    @Test
    fun `a profile that fails to load leaves the progress`() {
        startCandidate()
        // The real repo is taken before it is replaced, so the fake can pass calls on to it.
        val profileRepo = GlobalContext.get().get<ProfileRepo>()
        loadKoinModules(module {
            single<ProfileRepo> {
                // The lambda answers getProfile with an IOException error. For any other name, it
                // calls the first ProfileRepo method with that name on the earlier repo, with the
                // same arguments.
                fake { name, args ->
                    if (name == "getProfile") Single.error<ProfileParams>(IOException("offline"))
                    else ProfileRepo::class.java.methods.first { it.name == name }.invoke(profileRepo, *args)
                }
            }
        })
        // The profile is reached from the vacancies graph through NavigationManager, the same
        // route the misc screen's profile item uses.
        val host = openMain(AppType.CANDIDATE, CoreR.id.graphCandidateVacancies)
        GlobalContext.get().get<NavigationManager>().navigateTo { misc.profile() }
        val profile = waitFor { host.current() as? ProfilePreviewFragment }
        // Even with getProfile failing, the screen's state must reach Loaded.
        waitUntil { profile.state.value == BaseFragmentScreen.State.Loaded }
    }

    @Test
    fun `an education and a course added in their dialogs are saved and shown`() {
        val profile = openLoadedProfile()
        val education = edit(profile, ProfileR.id.labelAddPlaceOfStudy)
        // The custom Spinner wraps a platform Spinner, which the next line finds among the views
        // below it.
        val level = education.requireView().findViewById<Spinner>(ProfileR.id.spinnerLevel)!!
        // More than two items means the level list has loaded, so index 2 exists to be selected.
        waitFor { viewsBelow(level).firstNotNullOfOrNull { it as? android.widget.Spinner }?.takeIf { it.count > 2 } }.setSelection(2)
        education.type(ProfileR.id.inputInstituteName, "МГТУ им. Баумана")
        education.type(ProfileR.id.inputGraduateYear, "2015")
        education.click(ProfileR.id.buttonSave)
        // The wait ends only when exactly one education is saved and it carries this institute
        // name.
        waitFor { savedProfile().educations?.singleOrNull()?.takeIf { it.instituteName == "МГТУ им. Баумана" } }

        // The course dialog opens from the second shown view with the same id, after the education
        // has been saved.
        val course = edit(profile, ProfileR.id.labelAddPlaceOfStudy, nth = 1)
        course.type(ProfileR.id.inputName, "Сварка в среде защитных газов")
        course.type(ProfileR.id.inputOrganization, "Учебный центр «Профи»")
        course.type(ProfileR.id.inputGraduateYear, "2018")
        course.click(ProfileR.id.buttonSave)
        waitFor { savedProfile().courses?.singleOrNull()?.takeIf { it.name == "Сварка в среде защитных газов" } }
        waitFor { profile.recyclerTexts().takeIf { texts -> listOf("МГТУ им. Баумана", "Сварка в среде защитных газов").all { t -> texts.any { t in it } } } }
    }

    @Test
    fun `a place of work added in its dialog is saved and shown`() {
        val profile = openLoadedProfile()
        // The candidate says they have experience; then a place of work can be added.
        waitFor { profile.recycler()!!.rows().firstNotNullOfOrNull { it.findViewById<View>(ProfileR.id.switchHasExperience) } }.tap()
        val work = edit(profile, ProfileR.id.labelAddPlaceOfWork)
        work.type(ProfileR.id.inputCompanyName, "ООО «Стройка»")
        work.type(ProfileR.id.inputPosition, "Сварщик")
        val picker = work.pick(ProfileR.id.itemDateFrom)
        // Only the year is set in the month-year picker; the ready button then closes it and hands
        // the date back.
        picker.requireView().findViewById<NumberPicker>(CoreR.id.bottom_sheet_month_year_picker_year)!!.value = 2019
        picker.click(CoreR.id.bottom_sheet_month_year_picker_ready_button)
        work.type(ProfileR.id.inputDemands, "Сварка металлоконструкций")
        work.click(ProfileR.id.buttonSave)

        // singleOrNull fails the wait if a duplicate place of work is saved.
        val saved = waitFor { savedProfile().workExperiences?.singleOrNull() }
        assertEquals("ООО «Стройка»" to "Сварщик", saved.companyName to saved.position)
        waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { "ООО «Стройка»" in it } } }
    }
}
