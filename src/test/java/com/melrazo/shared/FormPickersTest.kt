/*
 * J8: the dictionary pickers that the CV, vacancy and company forms open, against the servers' stand-in: each is
 * opened from its form as the field's tap does, a search narrows the stand-in's entries, and the pick reaches the
 * form's params (or its field).
 */
package com.melrazo.shared

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeListFragment
import com.melrazo.candidate.cvs.presentation.viewmodel.CvsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCreateViewModel
import com.melrazo.candidate.startCandidate
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.dialog.LanguageDialogFragment
import com.melrazo.core.presentation.dialog.ObplCourseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.TypicalPositionsDialogFragment
import com.melrazo.core.presentation.dialog.nationality.NationalitySingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.skills.SkillsDialogFragment
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.laidOut
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.view.Spinner
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.viewmodel.base.BaseCreateModelViewModel
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormPickersTest {

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(REAL_SPINNER)
    }

    @Test
    fun theCvFormGetsTheNationalityPositionSkillLanguageAndCoursePicked() {
        startCandidate()
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val list = waitFor { waitFor { host.current() as? CandidateCvsFragment }.childFragmentManager.findFragmentById(R.id.container) as? ResumeListFragment }
        list.viewModel<CvsViewModel>().clickCreateResumeButton()
        waitFor { host.dialog() }.click(R.id.buttonCreateNew)
        val form = waitFor { host.current() as? ResumeCreateFragment }.viewModel<ResumeCreateViewModel>()
        waitFor { form.state.value.takeIf { it == BaseFragmentScreen.State.Loaded } }

        form.clickNationalityButton()
        rowOf(host.screen<NationalitySingleSelectDialogFragment>(), "Казахстан").tap()
        waitUntil { form.params().nationality.code == "KAZ" }

        // The typical positions: the unchosen entry and the stand-in's seven, narrowed by the search.
        form.clickTypicalPositionButton()
        val positions = host.screen<TypicalPositionsDialogFragment>()
        waitUntil { itemsOf(positions) == 8 }
        positions.requireView().findViewById<EditText>(R.id.inputSearch)!!.setText("програм")
        waitUntil { itemsOf(positions) == 2 }
        rowOf(positions, "Программист").tap()
        waitUntil { form.params().typicalPosition?.id == "tp-dev" }

        // The skills: those the position recommends, and a search among all of them.
        form.clickSkillAddButton()
        val skills = host.screen<SkillsDialogFragment>()
        waitUntil { texts(skills).containsAll(listOf("Kotlin", "Java", "SQL")) }
        skills.click(R.id.buttonSearch)
        skills.requireView().findViewById<EditText>(R.id.inputSearch)!!.setText("kotl")
        waitUntil { texts(skills).contains("Kotlin") && !texts(skills).contains("Java") }
        rowOf(skills, "Kotlin").tap()
        skills.click(R.id.buttonAddSkills)
        skills.click(R.id.buttonReady)
        waitUntil { form.params().skillCategories?.toSkillModels().orEmpty().any { it.skillName == "Kotlin" } }

        // A spinner selects as on a device (on layout, once it holds entries), not at once whatever it holds.
        System.setProperty(REAL_SPINNER, "true")
        form.clickLanguageItem(null)
        val language = host.screen<LanguageDialogFragment>()
        val spinner = language.requireView().findViewById<Spinner>(R.id.spinnerLanguage)!!
        waitUntil { spinner.adapter?.count == 6 }
        spinner.setSelection(1)
        val levels = language.requireView().findViewById<RadioGroup>(R.id.radioGroupLevel)!!
        levels.getChildAt(1).performClick()
        language.click(R.id.buttonReady)
        waitUntil { form.params().languages.map { it.language?.name } == listOf("Немецкий") }

        form.clickCompletedEducationProgram()
        val courses = host.screen<ObplCourseMultiSelectDialogFragment>()
        waitUntil { itemsOf(courses) == 3 }
        rowOf(courses, "Управление проектами").tap()
        courses.click(R.id.buttonReady)
        waitUntil { form.params().obplCourses.map { it.id } == listOf("oc-3") }
    }

    private companion object {
        const val REAL_SPINNER = "robolectric.useRealSpinnerSelection"
    }

    @Suppress("UNCHECKED_CAST")
    private fun <P> BaseCreateModelViewModel<*, *>.params(): P =
        BaseCreateModelViewModel::class.java.getDeclaredMethod("getParams").apply { isAccessible = true }.invoke(this) as P

    private fun ResumeCreateViewModel.params(): CvParams = params<CvParams>()

    /** The row of a picker that shows that text. */
    private fun rowOf(dialog: DialogFragment, text: String): View = waitFor {
        recyclerOf(dialog).rows().firstOrNull { row -> viewsBelow(row).any { (it as? TextView)?.text?.toString() == text } }
    }

    private fun texts(dialog: DialogFragment) =
        recyclerOf(dialog).rows().flatMap { viewsBelow(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun itemsOf(dialog: DialogFragment) = recyclerOf(dialog).adapter!!.itemCount

    private fun recyclerOf(dialog: DialogFragment): RecyclerView = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)!!.laidOut()
}
