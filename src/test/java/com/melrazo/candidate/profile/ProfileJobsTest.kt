/*
 * The candidate's profile job from the started app against the servers' stand-in: the profile overview opened as
 * the misc screens' profile item opens it, with the account's birth date, gender and e-mail, its work
 * experience filled in from a CV and a child added with the registry office looked up.
 */
package com.melrazo.candidate.profile

import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import android.view.View
import com.melrazo.candidate.openProfile
import com.melrazo.candidate.savedProfile
import com.melrazo.candidate.startCandidate
import com.melrazo.core.R
import com.melrazo.candidate.profile.R as ProfileR
import com.melrazo.core.domain.models.cv.dto.CvDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModel
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.viewModel
import org.junit.Test
import android.widget.EditText
import com.melrazo.candidate.profile.presentation.viewmodel.ChildDetailsViewModel
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.view.TextInputView
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

/**
 * Runs under Robolectric, so each test starts the whole candidate app in the JVM and drives its
 * screens through the view tree.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun tearDown() {
        // Test two creates a CV through CvsRepo, and that CV lands in the Store's "cvs" table;
        // clearing the table keeps it out of any later test's list of CVs.
        Store.table<CvDTO>("cvs").clear()
        // Each test calls startCandidate and so starts Koin again, and Koin refuses to start while
        // a context is already running; stopping it here lets the next test start.
        stopKoin()
    }

    @Test
    fun `the profile overview shows the candidate that the stand-in holds`() {
        startCandidate()
        // openProfile gives a pair of the NavHostFragment and the profile screen; only the
        // ProfilePreviewFragment is needed here.
        val profile = openProfile().second
        // These are the texts of all the rows in the profile's list, read once; the checks below
        // look for each value inside any of them.
        val texts = profile.recyclerTexts()
        // A new profile starts from the account's birth date, gender and e-mail.
        for (shown in listOf("12.04.1990", "Мужской", "candidate@example.org")) assertTrue(shown, texts.any { shown in it })
        // Once loaded, the screen's header, the completeness bar, shows above the list.
        waitUntil { profile.requireView().findViewById<View>(ProfileR.id.progressCompleteness)?.isShown == true }
    }

    @Test
    fun `the work experience is filled in from a chosen CV and saved to the stand-in's profile`() {
        startCandidate()
        // The CV is created before the profile opens, and blockingGet waits for the Single, so the
        // CV is in the Store when the selection list loads.
        GlobalContext.get().get<CvsRepo>().create(CvParams(
            position = "Сварщик", visibility = VisibilityType.VISIBLE_TO_ALL,
            workHistory = listOf(WorkHistoryModel(companyName = "ООО «Стройка»", position = "Сварщик", demands = "Сварка труб")),
        )).blockingGet()
        val (host, profile) = openProfile()

        // Only the base ViewModel type is needed because the click handler is then found by
        // reflection.
        val viewModel = profile.viewModel<ViewModel>()
        // This takes the first public method whose JVM name starts with this prefix, so it also
        // matches a name with a suffix after it. It is invoked with no arguments, so the method
        // must take none.
        viewModel.javaClass.methods.first { it.name.startsWith("clickUploadWorkExperienceFromResume") }.invoke(viewModel)
        // The dialog is matched by its class's simple name, so the wait ends only when the
        // resume-selection dialog is the host's open dialog.
        val select = waitFor { host.dialog()?.takeIf { it.javaClass.simpleName == "ProfileResumeSelectDialogFragment" } }
        // This taps the list's first row; the CV created above is expected to be that row.
        waitFor { select.recycler()?.rows()?.firstOrNull() }.tap()

        // takeIf keeps the wait going while the list of work experiences is null or still empty.
        val saved = waitFor { savedProfile().workExperiences?.takeIf { it.isNotEmpty() } }
        // single() also fails the test if more than one work experience was saved.
        assertEquals("ООО «Стройка»", saved.single().companyName)
        // The saved entry must also reach the screen; this waits until some row's text contains
        // the company name.
        waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { "ООО «Стройка»" in it } } }
    }

    @Test
    fun `a child added in the social status section, its registry office looked up, is saved to the profile`() {
        startCandidate()
        val (host, profile) = openProfile()
        val viewModel = profile.viewModel<ViewModel>()
        // The social-status dialog has its own handler, called by reflection in the same way as
        // the resume handler in the test above.
        viewModel.javaClass.methods.first { it.name.startsWith("clickSocialStatusItem") }.invoke(viewModel)
        val status = waitFor { host.dialog()?.takeIf { it.javaClass.simpleName == "ProfileSocialStatusDialogFragment" } }
        // Choosing the "has children" radio makes the add-child button appear; the next line waits
        // until it is shown before tapping it.
        status.click(ProfileR.id.radioButtonHasChildrenHaveChildren)
        waitFor { status.view?.findViewById<android.view.View>(ProfileR.id.buttonAddChild)?.takeIf { it.isShown } }.tap()

        val child = waitFor { host.dialog()?.takeIf { it.javaClass.simpleName == "ChildDetailsDialogFragment" } }
        // Both name fields are set directly on the custom TextInputView, and `!!` fails the test
        // at once if an id is missing from the child dialog.
        child.requireView().findViewById<TextInputView>(ProfileR.id.inputLastName)!!.setText("Петрова")
        child.requireView().findViewById<TextInputView>(ProfileR.id.inputFirstName)!!.setText("Анна")
        // The registry-office picker is opened through the typed ChildDetailsViewModel rather than
        // by a tap.
        child.viewModel<ChildDetailsViewModel>().clickCertificateAuthorityButton()
        val zags = waitFor { host.dialog()?.takeIf { it.javaClass.simpleName == "ZagsSingleSelectDialogFragment" } }
        // The search text filters the office list; the next wait accepts only a list cut down to
        // exactly one row whose texts hold the full office name.
        zags.requireView().findViewById<EditText>(R.id.inputSearch)!!.setText("Перов")
        waitFor { zags.recycler()?.rows()?.singleOrNull()?.takeIf { "Перовский отдел ЗАГС Москвы" in it.texts() } }.tap()
        // This waits until the child dialog itself shows the chosen office, so the choice has come
        // back before the child is saved.
        waitFor { child.view?.texts()?.takeIf { texts -> texts.any { "Перовский" in it } } }
        child.click(ProfileR.id.buttonSave)
        // Saving the child closes its dialog. The social-status dialog must be open again, checked
        // by identity with ===, before its own save is tapped; only that save writes the profile.
        waitFor { host.dialog()?.takeIf { it === status } }.click(ProfileR.id.buttonSave)

        // singleOrNull keeps the wait going while there are no children and also while there is
        // more than one.
        val saved = waitFor { savedProfile().children?.singleOrNull() }
        assertEquals("Анна", saved.firstName)
        // The office's code comes from the entry that the Store holds for the office picked in the
        // search.
        assertEquals("R7700002", saved.zags?.code)
    }
}
