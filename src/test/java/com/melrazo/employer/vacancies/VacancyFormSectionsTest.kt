/*
 * The vacancy form's company sections against the servers' stand-in, each from the form that the vacancies tab
 * opens, each ending in the published vacancy that the stand-in stores: responsible managers picked from the
 * company's managers (J30); a company test created with its questions, archived, restored and picked (J31); a
 * video-interview script created and deleted, another created and chosen (J32); responsibilities filled from a profstandard's work
 * functions (J33).
 */
package com.melrazo.employer.vacancies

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
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.domain.models.company_tests.AnswerModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.company_tests.QuestionModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.companyScriptId
import com.melrazo.core.domain.models.vacancy.dto.positionResponsibilities
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionDataType
import com.melrazo.employer.vacancies.presentation.dialog.ProfstandardGeneralWorkFunctionsDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyPositionResponsibilitiesDialogFragment
import com.melrazo.employer.vacancies.presentation.viewmodel.ProfstandardGeneralWorkFunctionsViewModel
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.employer.fillSettled
import com.melrazo.employer.missingField
import com.melrazo.employer.startEmployer
import com.melrazo.employer.vacancies.presentation.dialog.VacancyCreateVideoInterviewDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyManagersMultiSelectDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyVideoInterviewListDialogFragment
import com.melrazo.employer.vacancies.presentation.fragment.CompanyTestsFragment
import com.melrazo.employer.vacancies.presentation.fragment.CreateCompanyTestFragment
import com.melrazo.employer.vacancies.presentation.fragment.EmployerVacanciesFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyCreateFragment
import com.melrazo.employer.vacancies.presentation.viewmodel.CompanyTestsViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.CreateCompanyTestViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateVideoInterviewViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyVideoInterviewListState
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyVideoInterviewListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.employer.CompanyScripts
import stubs.server.employer.CompanyTests
import stubs.server.employer.Vacancies

@RunWith(RobolectricTestRunner::class)
class VacancyFormSectionsTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment

    /** The create form, as the vacancies tab's "+" opens it, with the required sections filled. */
    private fun openForm(): VacancyCreateViewModel {
        startEmployer()
        host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        waitFor { host.current() as? EmployerVacanciesFragment }.click(R.id.buttonToolbar)
        val form = waitFor { host.current() as? VacancyCreateFragment }
        val viewModel = form.viewModel<VacancyCreateViewModel>()
        waitUntil { viewModel.state.value == BaseFragmentScreen.State.Loaded }
        val region = RegionModel("77", "Москва", "Москва", LevelType.STATE, null, null)
        viewModel.fillSettled {
            it.copy(
                region = region, address = region.copy(code = "77-1", name = "Тверская"), house = "1",
                workPlaceOrdinary = true, name = "Повар", profession = ProfessionModel(code = "16675", name = "Повар"),
                professionalSphere = ProfessionalSphereModel("05", "Общепит"),
                positionResponsibilities = "Готовить", qualification = "4 разряд", requirements = "Опыт",
                education = EducationLevelModel("MIDDLE_SPECIAL", "Среднее профессиональное", true, true, true, true, 4),
                salaryMin = 60_000, contactPerson = "Анна",
                contacts = listOf(ContactModel(type = ContactType.PHONE, value = "+7 (900) 123-45-67"))
            )
        }
        return viewModel
    }

    /** Publishes the form as the ready button's sheet does; what the stand-in then holds. */
    private fun VacancyCreateViewModel.publish(): VacancyDTO {
        waitFor { host.current() as? VacancyCreateFragment }
        assertEquals(null, missingField())
        clickReadyButton()
        waitFor { host.dialog()?.view?.findViewById<View>(R.id.buttonVisible) }.tap()
        return waitFor { synchronized(Store) { Vacancies.vacancies.singleOrNull() } }
    }

    @Test
    fun responsibleManagersArePickedFromTheCompanysManagers() {
        val form = openForm()
        form.clickResponsibleManagersEditButton()
        val dialog = waitFor { host.dialog() as? VacancyManagersMultiSelectDialogFragment }
        val rows = waitFor { dialog.view?.findViewById<RecyclerView>(R.id.recycler)?.rows()?.takeIf { it.isNotEmpty() } }
        // Each of the company's two managers once, its owner among them.
        assertEquals(2, rows.size)
        rows.first().tap()
        waitUntil { rows.first().findViewById<CheckBox>(R.id.item_base_multi_select_check_box)!!.isChecked }
        dialog.click(R.id.buttonReady)

        val stored = form.publish()
        assertEquals(listOf(Store.accounts.byKey("employer").string("id")), stored.managers?.map { it.id })
    }

    @Test
    fun aCompanyTestIsCreatedArchivedRestoredAndPicked() {
        val form = openForm()
        form.clickCompanyTestButton()
        val tests = waitFor { host.current() as? CompanyTestsFragment }
        val testsViewModel = tests.viewModel<CompanyTestsViewModel>()
        testsViewModel.clickCreateCompanyTestButton()
        val create = waitFor { host.current() as? CreateCompanyTestFragment }
        val answers = listOf("Нож", "Ложка").mapIndexed { index, text ->
            AnswerModel(id = "", text = text, right = index == 0, questionId = "", questionnaireId = "", sortOrder = index)
        }
        create.viewModel<CreateCompanyTestViewModel>().requestSaveCompanyTest(
            CompanyTestModel.createWithOneEmptyQuestion().copy(
                name = "Кухня", publicDescription = "Для поваров", privateDescription = "Первичный отбор",
                questions = listOf(QuestionModel("", "Чем режут?", false, false, true, answers))
            )
        )
        waitFor { host.current() as? CompanyTestsFragment }
        val stored = { synchronized(Store) { CompanyTests.tests.single() } }
        assertEquals(listOf("Нож"), stored().questions!!.single().answers.filter { it.right }.map { it.text })

        val created = waitFor { testsViewModel.companyTests.value?.data?.singleOrNull() }
        testsViewModel.requestDeleteCompanyTest(created)
        waitUntil { !stored().active }
        testsViewModel.requestRestoreCompanyTest(created)
        waitUntil { stored().active }

        testsViewModel.clickCompanyTestItem(created)
        assertEquals(stored().id, form.publish().companyTest?.id)
    }

    @Test
    fun aVideoInterviewScriptIsCreatedDeletedAndChosen() {
        val form = openForm()
        form.clickVideoInterviewButton(null)
        val list = waitFor { host.dialog() as? VacancyVideoInterviewListDialogFragment }
        val listViewModel = list.viewModel<VacancyVideoInterviewListViewModel>()
        val shown = { (listViewModel.state.value as? VacancyVideoInterviewListState.Success)?.items }
        val create = { question: String ->
            listViewModel.clickCreateButton()
            waitFor { host.dialog() as? VacancyCreateVideoInterviewDialogFragment }.viewModel<VacancyCreateVideoInterviewViewModel>().run {
                setName("Знакомство")
                setDescription("Три вопроса о себе")
                setQuestionText(0, question)
                waitUntil { model.value?.questions?.firstOrNull()?.text == question }
                clickReadyButton()
            }
            waitFor { shown()?.singleOrNull() }
        }
        listViewModel.setCheckedItem(create("Почему официант?"))
        waitUntil { listViewModel.isDeleteButtonVisible.value == true }
        listViewModel.clickDeleteButton()
        waitUntil { shown()?.isEmpty() == true && synchronized(Store) { CompanyScripts.scripts.isEmpty() } }

        val script = create("Почему повар?")
        assertEquals(listOf("Почему повар?"), synchronized(Store) { CompanyScripts.scripts.single().script.questions.map { it.text } })

        listViewModel.setCheckedItem(script)
        listViewModel.clickSaveButton()
        assertEquals(script.id, form.publish().companyScriptId)
    }

    @Test
    fun responsibilitiesAreFilledFromAProfstandardsWorkFunctions() {
        val form = openForm()
        form.updateParams { it.copy(profStandard = ProfstandardModel("06.001", "Программист", listOf("2512")), positionResponsibilities = null) }
        form.clickPositionResponsibilitiesEditButton()
        waitFor { host.dialog() as? VacancyPositionResponsibilitiesDialogFragment }.click(R.id.buttonAddProfstandard)
        val functions = waitFor { host.dialog() as? ProfstandardGeneralWorkFunctionsDialogFragment }
            .viewModel<ProfstandardGeneralWorkFunctionsViewModel>()
        functions.setGeneralWorkFunction(waitFor { functions.generalWorkFunctionList.value?.firstOrNull() })
        functions.setWorkFunction(waitFor { functions.workFunctionList.value?.firstOrNull() })
        waitFor { functions.workFunctionDataList.value?.takeIf { it.isNotEmpty() } }
        ProfstandardWorkFunctionDataType.values().forEach { functions.setAllWorkFunctionData(it, true) }
        waitUntil { functions.positionResponsibilitiesText.value.orEmpty().contains("Создание программного кода") }
        functions.clickReadyButton()

        assertTrue(form.publish().positionResponsibilities.orEmpty().contains("Создание программного кода"))
    }
}
