/*
 * The candidate's profile sections edited from the profile screen against the servers' stand-in: skills and
 * languages, certificates and other documents, recommendations and competitions, each opened from its row, filled in
 * its dialog and saved; and the sections filled in from a chosen CV.
 */
package com.melrazo.candidate.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.candidate.openProfile
import com.melrazo.candidate.savedProfile
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.presentation.dialog.ProfileCertificateDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileCertificateHintDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileCompetitionsDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileLanguageDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileOtherDocumentsDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileRecommendationDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileRecommendationsHintDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileSkillsDialogFragment
import com.melrazo.candidate.profile.presentation.fragment.ProfilePreviewFragment
import com.melrazo.candidate.startCandidate
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.LanguageLevelType
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class ProfileSkillsAndDocumentsTest {

    @After
    fun tearDown() {
        // CVs and profiles are both kept in the Store; clearing both tables keeps one test's CV
        // and saved sections from reaching the next test.
        Store.table<CvDTO>("cvs").clear()
        Store.table<Any>("profiles").clear()
        stopKoin()
    }

    /**
     * The host and profile fields are lateinit and set only by open(); reading them before open()
     * throws.
     */
    private lateinit var host: NavHostFragment
    private lateinit var profile: ProfilePreviewFragment

    /** The profile screen, once it shows the candidate. */
    private fun open() {
        startCandidate()
        // The pair is split into the host, used for dialogs, and the profile screen, used for
        // rows.
        openProfile().let { (h, p) -> host = h; profile = p }
    }

    /** The view of that id, shown in the profile's row that holds the view of the other id (the row's own). */
    private fun item(id: Int, rowId: Int = id): View = waitFor {
        // A row qualifies only if it holds the rowId view; the id view must then be found in that
        // same row and be shown. For example, item(imageDelete, labelEditSkills) is the delete
        // icon in the skills row.
        profile.recycler()?.rows()?.firstNotNullOfOrNull { row ->
            row.findViewById<View>(rowId)?.let { row.findViewById<View>(id) }?.takeIf { it.isShown }
        }
    }

    /**
     * Waits until any row's text contains the given text, so a call doubles as a check that the
     * text is shown.
     */
    private fun shows(text: String) = waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { text in it } } }

    /**
     * Reified T lets the wait end only when the host's open dialog is of exactly this dialog's
     * class or a subclass.
     */
    private inline fun <reified T : DialogFragment> dialog(): T = waitFor { host.dialog() as? T }

    /**
     * Fields here are TextInputView, set directly rather than by finding an inner EditText.
     */
    private fun DialogFragment.input(id: Int, text: String) = requireView().findViewById<TextInputView>(id)!!.setText(text)

    @Test
    fun `skills and languages are added in their dialogs, saved to the profile, and a skill deleted`() {
        open()
        item(R.id.labelAddSkills).tap()
        val skills = dialog<ProfileSkillsDialogFragment>()
        skills.click(R.id.buttonSearch)
        skills.requireView().findViewById<EditText>(R.id.inputSearch)!!.setText("Сварка")
        // This waits until the add button of the empty search result carries the typed word, then
        // taps it to add that word as a skill.
        waitFor { skills.requireView().findViewById<View>(R.id.buttonEmptyAddSkill)!!.takeIf { "Сварка" in it.texts().joinToString() } }.tap()
        // The save button is tapped only once it is shown, after the skill was added.
        waitFor { skills.requireView().findViewById<View>(R.id.buttonSave)!!.takeIf { it.isShown } }.tap()
        waitFor { savedProfile().skills?.singleOrNull()?.takeIf { it.skillName == "Сварка" } }
        shows("Сварка")

        // Once a skill exists, the skills row shows its edit label; the delete icon in that row is
        // tapped.
        item(R.id.imageDelete, R.id.labelEditSkills).tap()
        // orEmpty makes a null list count as empty, so either ends the wait.
        waitFor { savedProfile().skills.orEmpty().takeIf { it.isEmpty() } }

        item(R.id.labelAddLanguage).tap()
        val language = dialog<ProfileLanguageDialogFragment>()
        // More than one item means the language list has loaded into the spinner.
        val spinner = waitFor { language.requireView().findViewById<AppCompatSpinner>(R.id.spinner)!!.takeIf { it.count > 1 } }
        // The spinner holds LanguageModel items, and the index chosen is the one whose name
        // matches; first() throws if the language is missing.
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as LanguageModel).name == "Немецкий" })
        // The level is picked by the radio button whose text starts with the level's label.
        viewsBelow(language.requireView()).first { it is RadioButton && it.text.startsWith("B2") }.tap()
        language.click(R.id.buttonSave)
        val known = waitFor { savedProfile().languages?.singleOrNull() }
        // The saved language's code and level are checked together as a pair.
        assertEquals("DEU" to LanguageLevelType.B2_UPPER_INTERMEDIATE, known.language?.code to known.level)
        shows("Немецкий")
    }

    @Test
    fun `a certificate with its issue date and other documents are saved to the profile`() {
        open()
        item(R.id.labelAddCertificate).tap()
        val certificate = dialog<ProfileCertificateDialogFragment>()
        val checkBox = certificate.requireView().findViewById<View>(R.id.checkBoxCertificateOfIndependentAssessment)!!
        // The help button sits inside the checkbox's view. The hint it opens is closed before the
        // checkbox itself is tapped.
        checkBox.findViewById<View>(R.id.buttonHelp)!!.tap()
        dialog<ProfileCertificateHintDialogFragment>().dismiss()
        checkBox.tap()
        certificate.input(R.id.inputRegistrationNumber, "77.01234.05")
        certificate.requireView().findViewById<View>(R.id.itemIssueDate)!!.findViewById<View>(R.id.labelText)!!.tap()
        // The issue date uses the platform DatePickerDialog, found through Robolectric's
        // latest-dialog shadow rather than through the nav host.
        val picker = waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months count from zero, so 2024, 2, 15 is 15 March 2024, and the row later
        // shows 15.03.2024.
        picker.updateDate(2024, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        certificate.click(R.id.buttonSave)
        // The certificate is saved into the profile's narkQualifications list, which must hold
        // exactly one entry.
        assertEquals("77.01234.05", waitFor { savedProfile().narkQualifications?.singleOrNull() }.registrationNumber)
        shows("77.01234.05")
        shows("15.03.2024")

        item(R.id.labelAddOtherDocuments).tap()
        val documents = dialog<ProfileOtherDocumentsDialogFragment>()
        documents.click(R.id.checkBoxMedicalBook)
        documents.input(R.id.inputOtherDocuments, "Удостоверение стропальщика")
        documents.click(R.id.buttonSave)
        val saved = waitFor { savedProfile().takeIf { it.otherCertificates == "Удостоверение стропальщика" } }
        // Medical documents are saved by key; the key must equal the MEDICAL_BOOK enum's name.
        assertEquals(listOf(MedicalDocumentType.MEDICAL_BOOK.name), saved.medicalDocuments?.map { it.key })
        shows("Удостоверение стропальщика")
    }

    @Test
    fun `a recommendation given with consent and the volunteering are saved to the profile`() {
        open()
        // The help button is looked up in the recommendations row; its hint dialog must be closed
        // before the add label is tapped.
        item(R.id.buttonHelp, R.id.labelAddRecommendation).tap()
        dialog<ProfileRecommendationsHintDialogFragment>().dismiss()
        item(R.id.labelAddRecommendation).tap()
        val recommendation = dialog<ProfileRecommendationDialogFragment>()
        // The consent checkbox is ticked before the fields are filled in.
        recommendation.click(R.id.checkBoxPersonalDataRecommenderConsent)
        recommendation.input(R.id.inputFio, "Сидоров Пётр Ильич")
        recommendation.input(R.id.inputPosition, "Мастер участка")
        // A backspace on a dash past the typed digits leaves them as they are.
        recommendation.input(R.id.inputContacts, "916")
        val phone = recommendation.requireView().findViewById<TextInputView>(R.id.inputContacts)!!.editText
        // After typing 916 the field reads "+7 (916) ___-__-__". Index 12 is the dash after the
        // three blanks, and deleting it must leave the text unchanged.
        phone.text!!.delete(12, 13)
        assertEquals("+7 (916) ___-__-__", phone.text.toString())
        // Ten digits fill the whole mask, replacing the partial number.
        recommendation.input(R.id.inputContacts, "9161234567")
        recommendation.click(R.id.buttonSave)
        assertEquals("Мастер участка", waitFor { savedProfile().recommendations?.singleOrNull() }.position)
        shows("Сидоров Пётр Ильич")

        item(R.id.labelAddCompetitions).tap()
        val competitions = dialog<ProfileCompetitionsDialogFragment>()
        competitions.click(R.id.checkBoxVolunteers)
        competitions.input(R.id.inputVolunteers, "https://dobro.ru/volunteers/42")
        competitions.click(R.id.buttonSave)
        // The wait ends once volunteer participation is saved as true; its link must equal the one
        // typed in.
        assertEquals("https://dobro.ru/volunteers/42", waitFor { savedProfile().takeIf { it.volunteersParticipation == true } }.volunteersLink)
        // item waits until the volunteers entry is shown in some row, so this line is itself a
        // check.
        item(R.id.itemVolunteers)
    }

    @Test
    fun `skills, languages, documents, courses and social status are filled in from a chosen CV`() {
        startCandidate()
        // The CV holds one value for each section filled in below, and blockingGet makes sure it
        // exists before the profile opens.
        GlobalContext.get().get<CvsRepo>().create(CvParams(
            position = "Сварщик", visibility = VisibilityType.VISIBLE_TO_ALL,
            skillCategories = SkillCategoriesUiModel(other = listOf(SkillUiModel("Сварка"))),
            languages = listOf(LanguageLevelModel(language = LanguageModel("ENG", "Английский"), level = LanguageLevelType.B1_INTERMEDIATE)),
            otherDocuments = OtherDocumentsModel(certs = "Удостоверение стропальщика"),
            courses = listOf(CourseModel(name = "Охрана труда", organization = "УЦ «Профи»")),
            social = SocialModel(maritalStatus = MaritalStatusType.MARRIED),
        )).blockingGet()
        open()
        // This taps the upload-from-resume label in the row that holds rowId, picks the first CV
        // and waits until the saved profile passes filled.
        fun fromCv(rowId: Int, filled: (CandidateProfileDTO) -> Boolean) {
            item(R.id.labelUploadResume, rowId).tap()
            val select = waitFor { host.dialog()?.takeIf { it.javaClass.simpleName == "ProfileResumeSelectDialogFragment" } }
            waitFor { select.recycler()?.rows()?.firstOrNull() }.tap()
            waitFor { savedProfile().takeIf(filled) }
        }
        // Each call fills in one section from the same CV and checks only that section's saved
        // value.
        fromCv(R.id.labelAddSkills) { it.skills?.map { skill -> skill.skillName } == listOf("Сварка") }
        fromCv(R.id.labelAddLanguage) { it.languages?.map { known -> known.language?.code } == listOf("ENG") }
        fromCv(R.id.labelAddOtherDocuments) { it.otherCertificates == "Удостоверение стропальщика" }
        fromCv(R.id.labelAddPlaceOfStudy) { it.courses?.map { course -> course.name } == listOf("Охрана труда") }
        // Social status is found by its layout id, which also marks the row for upload.
        fromCv(R.id.layoutSocialStatus) { it.maritalStatus == MaritalStatusType.MARRIED }
        // The skill and the course must also show in the profile's list after the uploads.
        shows("Сварка")
        shows("Охрана труда")
    }
}
