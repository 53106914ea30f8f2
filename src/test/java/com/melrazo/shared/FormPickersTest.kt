/*
 * The dictionary pickers that the CV, vacancy and company forms open, against the servers' stand-in: each is
 * opened from its form as the field's tap does, a search narrows the stand-in's entries, and the pick reaches the
 * form's params (or its field).
 */
package com.melrazo.shared

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeListFragment
import com.melrazo.candidate.cvs.presentation.viewmodel.CvsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCreateViewModel
import com.melrazo.candidate.startCandidate
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.presentation.fragment.companies.CompanyFragment
import com.melrazo.employer.companies.presentation.fragment.CompanyEditFragment
import com.melrazo.employer.startEmployer
import com.melrazo.employer.vacancies.presentation.fragment.EmployerVacanciesFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyCreateFragment
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateViewModel
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.dialog.LanguageDialogFragment
import com.melrazo.core.presentation.dialog.HardSkillsMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.nationality.NationalityMultiSelectDialogFragment
import com.melrazo.employer.candidates.presentation.fragment.CandidatesFilterFragment
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import com.melrazo.core.presentation.dialog.SpecialtiesDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeEducationDialogFragment
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEducationViewModel
import com.melrazo.core.presentation.dialog.LegalFormsDialogFragment
import com.melrazo.core.presentation.dialog.ProfSpheresSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.ProfessionsDialogFragment
import com.melrazo.core.presentation.dialog.ProfstandardDialogFragment
import com.melrazo.core.presentation.dialog.SocialProtectedDialogFragment
import com.melrazo.core.presentation.dialog.ShiftTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.SpecialitySingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.ObplCourseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.TypicalPositionsDialogFragment
import com.melrazo.core.presentation.dialog.nationality.NationalitySingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.skills.SkillsDialogFragment
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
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

    /**
     * Koin keeps one global context per JVM, and starting it a second time throws. Stopping it
     * after each test lets the next test's start build a fresh graph.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCvFormGetsTheNationalityPositionSkillLanguageCourseAndSpecialityPicked() {
        startCandidate()
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        // Each waitFor here returns its block's value once that value is non-null. The inner one
        // waits for CandidateCvsFragment to become the host's current screen. The outer one waits
        // for the ResumeListFragment inside that screen's container.
        val list = waitFor { waitFor { host.current() as? CandidateCvsFragment }.childFragmentManager.findFragmentById(R.id.container) as? ResumeListFragment }
        // Creating a CV first shows a dialog, and its buttonCreateNew leads on to
        // ResumeCreateFragment.
        list.viewModel<CvsViewModel>().clickCreateResumeButton()
        waitFor { host.dialog() }.click(R.id.buttonCreateNew)
        val form = waitFor { host.current() as? ResumeCreateFragment }.viewModel<ResumeCreateViewModel>()
        // takeIf turns any state other than Loaded into null, so waitFor keeps polling. The picks
        // below only start once the form has loaded.
        waitFor { form.state.value.takeIf { it == BaseFragmentScreen.State.Loaded } }

        form.clickNationalityButton()
        // A single-select pick needs no ready button: tapping the row returns it to the form. The
        // form's params then carry the entry's code.
        rowOf(host.screen<NationalitySingleSelectDialogFragment>(), "Казахстан").tap()
        waitUntil { form.params().nationality.code == "KAZ" }

        // The typical positions: the unchosen entry and the stand-in's seven, narrowed by the search.
        form.clickTypicalPositionButton()
        val positions = host.screen<TypicalPositionsDialogFragment>()
        waitUntil { itemsOf(positions) == 8 }
        // This search needs no buttonSearch first, unlike the skills and specialties pickers
        // below.
        search(positions, "програм")
        waitUntil { itemsOf(positions) == 2 }
        rowOf(positions, "Программист").tap()
        waitUntil { form.params().typicalPosition?.id == "tp-dev" }

        // The skills: those the position recommends, and a search among all of them.
        form.clickSkillAddButton()
        val skills = host.screen<SkillsDialogFragment>()
        // containsAll is used because the list may show more texts than these three recommended
        // skills.
        waitUntil { texts(skills).containsAll(listOf("Kotlin", "Java", "SQL")) }
        // Four ticked show three above a more button; unticking one of them leaves three and no button.
        listOf("Kotlin", "Java", "SQL", "Git").forEach { rowOf(skills, it).tap() }
        // Unticking Java leaves Kotlin, SQL and Git ticked. That is three, so the more button that
        // four ticks needed goes away.
        rowOf(skills, "Java").tap()
        waitUntil { "Kotlin" in texts(skills) && "Показать все" !in texts(skills) }
        // Kotlin is unticked here so that the tick made in the search results below is what puts
        // it back.
        rowOf(skills, "Kotlin").tap()
        // buttonSearch switches the picker into its search mode before search() types into
        // inputSearch.
        skills.click(R.id.buttonSearch)
        search(skills, "kotl")
        // Waiting until Java is filtered out ensures that rowOf below finds the Kotlin row of the
        // search results.
        waitUntil { texts(skills).contains("Kotlin") && !texts(skills).contains("Java") }
        rowOf(skills, "Kotlin").tap()
        // buttonAddSkills takes the ticks made in the search, and buttonReady then hands the
        // skills back to the form.
        skills.click(R.id.buttonAddSkills)
        skills.click(R.id.buttonReady)
        // orEmpty makes a null skillCategories fail the check and keep the wait going, instead of
        // throwing.
        waitUntil { form.params().skillCategories?.toSkillModels().orEmpty().any { it.skillName == "Kotlin" } }

        form.clickLanguageItem(null)
        val language = host.screen<LanguageDialogFragment>()
        val spinner = language.requireView().findViewById<Spinner>(R.id.spinnerLanguage)!!
        // The spinner's adapter fills asynchronously, so the test waits for all six entries before
        // selecting one.
        waitUntil { spinner.adapter?.count == 6 }
        // Index 1 is the entry after the first. The assertion below expects it to be named
        // Немецкий.
        spinner.setSelection(1)
        val levels = language.requireView().findViewById<RadioGroup>(R.id.radioGroupLevel)!!
        // Clicking the second RadioButton checks it inside radioGroupLevel.
        levels.getChildAt(1).performClick()
        language.click(R.id.buttonReady)
        waitUntil { form.params().languages.map { it.language?.name } == listOf("Немецкий") }

        form.clickCompletedEducationProgram()
        val courses = host.screen<ObplCourseMultiSelectDialogFragment>()
        waitUntil { itemsOf(courses) == 3 }
        rowOf(courses, "Управление проектами").tap()
        // A multi-select picker only hands back its ticks on buttonReady.
        courses.click(R.id.buttonReady)
        waitUntil { form.params().obplCourses.map { it.id } == listOf("oc-3") }

        // The education section's speciality, searched among the stand-in's OKSO entries.
        form.clickEducationItem(null)
        // The education section opens as a dialog rather than a screen, so host.dialog() finds it.
        // Its own view model receives the speciality.
        val education = waitFor { host.dialog() as? ResumeEducationDialogFragment }.viewModel<ResumeEducationViewModel>()
        education.clickSpecialityButton()
        val specialties = host.screen<SpecialtiesDialogFragment>()
        waitUntil { itemsOf(specialties) == 7 }
        specialties.click(R.id.buttonSearch)
        search(specialties, "програм")
        waitUntil { itemsOf(specialties) == 2 }
        // The tap goes to the row's labelName child, not to the row view itself.
        rowOf(specialties, "Программная инженерия").findViewById<View>(R.id.labelName)!!.tap()
        // This pick lands on the education dialog's model, not on the CV params.
        waitUntil { education.model.value?.speciality == "Программная инженерия" }
    }

    @Test
    fun theVacancyFormGetsTheProfessionStandardSphereSpecialitySocialGroupAndShiftPicked() {
        startEmployer()
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        // On the employer's vacancies screen, the toolbar button opens the vacancy create form.
        waitFor { host.current() as? EmployerVacanciesFragment }.click(R.id.buttonToolbar)
        val form = waitFor { host.current() as? VacancyCreateFragment }.viewModel<VacancyCreateViewModel>()
        // waitUntil takes a Boolean, so the state is compared directly here instead of through
        // takeIf.
        waitUntil { form.state.value == BaseFragmentScreen.State.Loaded }

        form.clickProfessionNameButton()
        val professions = host.screen<ProfessionsDialogFragment>()
        waitUntil { itemsOf(professions) == 9 }
        search(professions, "програм")
        waitUntil { itemsOf(professions) == 2 }
        rowOf(professions, "Программист").tap()
        // The code checked is the one the picked profession carries in the servers' data.
        waitUntil { form.params().profession?.okz == "2512" }
        // The form's first autosave (a second after this first change) hands back the params it stored, with their
        // local id; a user picks the next field later than that, so the test waits for it too.
        waitUntil { form.params().localId != null }

        // The standards are those of the profession's OKZ code.
        form.clickProfStandardButton()
        val standards = host.screen<ProfstandardDialogFragment>()
        // A single standard is listed for that profession's code.
        waitUntil { itemsOf(standards) == 1 }
        rowOf(standards, "Программист").tap()
        waitUntil { form.params().profStandard?.id == "06.001" }

        form.clickProfessionSphereButton()
        val spheres = host.screen<ProfSpheresSingleSelectDialogFragment>()
        waitUntil { itemsOf(spheres) == 7 }
        search(spheres, "торг")
        waitUntil { itemsOf(spheres) == 1 }
        rowOf(spheres, "Торговля").tap()
        waitUntil { form.params().professionalSphere?.code == "TRADE" }

        form.clickEducationalSpecialtyButton()
        val specialities = host.screen<SpecialitySingleSelectDialogFragment>()
        waitUntil { itemsOf(specialities) == 7 }
        search(specialities, "програм")
        waitUntil { itemsOf(specialities) == 2 }
        rowOf(specialities, "Программная инженерия").tap()
        // The speciality picker writes the picked name itself into educationSpeciality, not a
        // code.
        waitUntil { form.params().educationSpeciality == "Программная инженерия" }

        // The social groups that the vacancy form offers, each named in the genitive.
        form.clickSocialProtectedButton()
        val groups = host.screen<SocialProtectedDialogFragment>()
        waitUntil { itemsOf(groups) == 5 }
        rowOf(groups, "детей-сирот").tap()
        groups.click(R.id.buttonReady)
        waitUntil { form.params().socialProtected.map { it.id } == listOf("sp-orphans") }

        // An enum picker: the shift types, all three offered.
        form.clickShiftTypesButton()
        val shifts = host.screen<ShiftTypeMultiSelectDialogFragment>()
        waitUntil { itemsOf(shifts) == 3 }
        // The row is picked by position, the second of the three. The assertion ties that position
        // to NIGHT_SHIFT_ONLY, and comparing whole lists also proves that it is the only type
        // chosen.
        recyclerOf(shifts).rows()[1].tap()
        shifts.click(R.id.buttonReady)
        waitUntil { form.params().shiftTypes == listOf(ShiftType.NIGHT_SHIFT_ONLY) }
    }

    @Test
    fun theCompanyFormGetsTheLegalFormPicked() {
        startEmployer()
        val host = openMain(AppType.EMPLOYER, R.id.graphMisc)
        // isShown is true only when the button and all its ancestors are visible. The tap
        // therefore waits until the misc screen actually shows the company profile entry.
        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonCompanyProfile)?.takeIf { it.isShown } }.tap()
        val profile = waitFor { host.current() as? CompanyFragment }
        // The company's name appearing in the profile shows that its data has loaded, before
        // editing starts.
        waitUntil { "ООО «Ромашка»" in profile.requireView().texts() }
        profile.click(R.id.fragment_base_company_edit_button)
        val edit = waitFor { host.current() as? CompanyEditFragment }
        edit.click(R.id.fragment_company_org_legal_form)
        val forms = waitFor { host.dialog() as? LegalFormsDialogFragment }
        // The visible forms only.
        waitUntil { itemsOf(forms) == 5 }
        rowOf(forms, "Индивидуальный предприниматель").tap()
        // The pick is checked through the texts anywhere under the legal form field's view.
        waitUntil { "Индивидуальный предприниматель" in edit.requireView().findViewById<View>(R.id.fragment_company_org_legal_form)!!.texts() }
    }

    @Test
    fun theCandidatesFilterGetsTheCountriesAndHardSkillsPicked() {
        startEmployer()
        val host = openMain(AppType.EMPLOYER, R.id.fragmentCandidatesAndFavorite)
        // Unlike the other tests, this one takes host.current() without waitFor, so the candidates
        // screen must already be current once openMain returns.
        host.current()!!.click(R.id.fragment_candidates_and_favorite_filter_button)
        val filter = waitFor { host.current() as? CandidatesFilterFragment }
        // A lambda, so each call reads the filter params afresh from the view model.
        val params = { filter.viewModel<CandidatesAndFavoriteViewModel>().getFilterParams() }

        // The fragment's own click handler is called directly, as the field's tap would call it.
        filter.nationalityDidClick()
        val countries = waitFor { host.dialog() as? NationalityMultiSelectDialogFragment }
        waitUntil { itemsOf(countries) == 7 }
        rowOf(countries, "Армения").tap()
        countries.click(R.id.buttonReady)
        waitUntil { params().countries.orEmpty().map { it.code } == listOf("ARM") }

        filter.onHardSkillsClick()
        val skills = waitFor { host.dialog() as? HardSkillsMultiSelectDialogFragment }
        waitUntil { itemsOf(skills) == 5 }
        search(skills, "свар")
        waitUntil { itemsOf(skills) == 1 }
        rowOf(skills, "Сварочные работы").tap()
        // A tick made under an earlier search stays chosen.
        search(skills, "чтен")
        waitUntil { itemsOf(skills) == 1 }
        rowOf(skills, "Чтение чертежей").tap()
        skills.click(R.id.buttonReady)
        // Both skills come back in this order, including the one ticked under the earlier search.
        waitUntil { params().hardSkills.orEmpty().map { it.id } == listOf("hs-2", "hs-3") }
    }

    /**
     * getParams is looked up on BaseCreateModelViewModel itself and made accessible, because the
     * test cannot call it directly. The cast to P is unchecked and erased. A wrong P therefore
     * only fails where the caller uses the result as its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <P> BaseCreateModelViewModel<*, *>.params(): P =
        BaseCreateModelViewModel::class.java.getDeclaredMethod("getParams").apply { isAccessible = true }.invoke(this) as P

    /**
     * These wrappers fix P for each form. A call such as form.params() with no type argument
     * resolves to them, because their receivers are more specific than the generic one.
     */
    private fun ResumeCreateViewModel.params(): CvParams = params<CvParams>()
    private fun VacancyCreateViewModel.params(): VacancyParams = params<VacancyParams>()

    /**
     * Gathers the text of every TextView anywhere under each row that rows() returns from the
     * laid-out list. This lets a check see texts in nested views too.
     */
    private fun texts(dialog: DialogFragment) =
        recyclerOf(dialog).rows().flatMap { viewsBelow(it) }.mapNotNull { (it as? TextView)?.text?.toString() }
}
