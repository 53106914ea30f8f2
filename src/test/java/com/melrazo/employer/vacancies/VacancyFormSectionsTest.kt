/*
 * The vacancy form's company sections against the servers' stand-in, each from the form that the vacancies tab
 * opens, each ending in the published vacancy that the stand-in stores: responsible managers picked from the
 * company's managers; a company test created with its questions, edited and deleted while it waits for moderation,
 * then, accepted, archived, restored and picked; a
 * video-interview script created and deleted, another created and chosen; responsibilities filled from a profstandard's work
 * functions. A street chosen after its region tells whether the city has metro.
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
import com.melrazo.core.presentation.idle
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.employer.vacancies.presentation.adapter.delegates.ItemVideoInterviewQuestionDelegate
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.presentation.recycler
import com.melrazo.employer.vacancies.presentation.bottom_sheet.ConfirmDeleteCompanyTestBottomSheet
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
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyBasicInformationDelegate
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

/**
 * Every test builds its form through openForm, which also sets host; publish and the dialog
 * lookups read host afterwards, so openForm has to run first in each test.
 */
@RunWith(RobolectricTestRunner::class)
class VacancyFormSectionsTest {

    /**
     * Koin's global context is stopped after each test, so that the next test's setup does not
     * meet the context left by the previous one.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Set only by openForm; as a lateinit, reading it before openForm throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /** The create form, as the vacancies tab's "+" opens it, with the required sections filled. */
    private fun openForm(): VacancyCreateViewModel {
        startEmployer()
        host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        // The toolbar button of the vacancies tab leads to the create form, which the next wait
        // picks up.
        waitFor { host.current() as? EmployerVacanciesFragment }.click(R.id.buttonToolbar)
        val form = waitFor { host.current() as? VacancyCreateFragment }
        val viewModel = form.viewModel<VacancyCreateViewModel>()
        // The fill below is applied only once the view model reports Loaded, so it is not made on
        // a form that is still loading.
        waitUntil { viewModel.state.value == BaseFragmentScreen.State.Loaded }
        // The address is a copy of this region with its own code and street name, so region and
        // street come from the same model.
        val region = RegionModel("77", "Москва", "Москва", LevelType.STATE, null, null)
        // All required sections are set in one copy of the current params, made in fillSettled's
        // lambda.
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
        // Only the view model is kept; the fragment is looked up again from host whenever it is
        // needed.
        return viewModel
    }

    /** Publishes the form as the ready button's sheet does; what the stand-in then holds. */
    private fun VacancyCreateViewModel.publish(): VacancyDTO {
        // A test may have navigated to another screen, such as the company tests list, so
        // publishing first waits for the create form to be current again.
        waitFor { host.current() as? VacancyCreateFragment }
        // Null from missingField means that no required section is left empty; otherwise the
        // failure shows which one is.
        assertEquals(null, missingField())
        clickReadyButton()
        // The ready button opens a sheet, and its buttonVisible is the choice that publishes.
        waitFor { host.dialog()?.view?.findViewById<View>(R.id.buttonVisible) }.tap()
        return waitFor { synchronized(Store) { Vacancies.vacancies.singleOrNull() } }
    }

    @Test
    fun aStreetChosenAfterItsRegionTellsItsMetro() {
        val form = openForm()
        val spb = RegionModel("78", "Санкт-Петербург", "Санкт-Петербург", LevelType.STATE, null, null)
        // As the region dialog's pick does: the former region's address is cleared.
        form.updateParams { it.copy(region = spb, address = null, metro = null) }
        // The one-second pause lets the region change finish before the street is set, so the
        // street really is chosen after its region.
        Thread.sleep(1000)
        form.fillSettled { it.copy(address = spb.copy(code = "78000000000083600", name = "Невский")) }
        // single() fails if the list holds no basic information item or several, so exactly one is
        // expected while the metro flag is awaited.
        waitUntil { form.getAdapter().currentList.filterIsInstance<CreateVacancyBasicInformationDelegate.Model>().single().isMetroEnabled }
    }

    @Test
    fun responsibleManagersArePickedFromTheCompanysManagers() {
        val form = openForm()
        form.clickResponsibleManagersEditButton()
        val dialog = waitFor { host.dialog() as? VacancyManagersMultiSelectDialogFragment }
        // The rows are awaited until the list is non-empty, because the managers load after the
        // dialog opens.
        val rows = waitFor { dialog.view?.findViewById<RecyclerView>(R.id.recycler)?.rows()?.takeIf { it.isNotEmpty() } }
        // Each of the company's two managers once, its owner among them.
        assertEquals(2, rows.size)
        rows.first().tap()
        // The check box is polled because the tap's effect on the row may be bound after tap()
        // returns.
        waitUntil { rows.first().findViewById<CheckBox>(R.id.item_base_multi_select_check_box)!!.isChecked }
        dialog.click(R.id.buttonReady)

        val stored = form.publish()
        // Only the first row was ticked, so the stored managers must be the employer account's id
        // alone; that row is therefore that account.
        assertEquals(listOf(Store.accounts.byKey("employer").string("id")), stored.managers?.map { it.id })
    }

    @Test
    fun aCompanyTestIsCreatedEditedDeletedArchivedRestoredAndPicked() {
        val form = openForm()
        // Leaves the form for the company tests screen; publish later waits for the form to come
        // back.
        form.clickCompanyTestButton()
        val tests = waitFor { host.current() as? CompanyTestsFragment }
        val testsViewModel = tests.viewModel<CompanyTestsViewModel>()
        // right is true only for index 0, so "Нож" is the one right answer and "Ложка" the wrong
        // one, which the first assertion checks.
        val answers = listOf("Нож", "Ложка").mapIndexed { index, text ->
            AnswerModel(id = "", text = text, right = index == 0, questionId = "", questionnaireId = "", sortOrder = index)
        }
        // Saves through the create screen's view model, then waits until the tests list is current
        // again and returns it for further taps.
        val save = { model: CompanyTestModel ->
            waitFor { host.current() as? CreateCompanyTestFragment }.viewModel<CreateCompanyTestViewModel>().requestSaveCompanyTest(model)
            waitFor { host.current() as? CompanyTestsFragment }
        }
        // Each call starts a new test from the list and saves the same name, descriptions and
        // single question, so the two create calls give equal tests.
        val create = {
            testsViewModel.clickCreateCompanyTestButton()
            save(CompanyTestModel.createWithOneEmptyQuestion().copy(
                name = "Кухня", publicDescription = "Для поваров", privateDescription = "Первичный отбор",
                questions = listOf(QuestionModel("", "Чем режут?", false, false, true, answers))
            ))
        }
        // single() throws unless exactly one test is stored, so this is read only while one
        // exists.
        val stored = { synchronized(Store) { CompanyTests.tests.single() } }
        /** The options of the shown test: the sheet, once its row's button is tapped. */
        val options = { shown: CompanyTestsFragment ->
            waitFor { shown.recycler()?.rows()?.firstOrNull()?.findViewById<View>(R.id.item_company_test_options_button)?.takeIf { it.isShown } }.tap()
            waitFor { host.dialog()?.view?.findViewById<View>(R.id.cancel_button)?.let { host.dialog() } }
        }
        // Filtered in the fixed order edit, archive, delete, so assertions can compare ordered
        // lists of ids.
        val shows = { sheet: androidx.fragment.app.DialogFragment -> listOf(R.id.edit_button, R.id.archive_button, R.id.delete_button).filter { sheet.requireView().findViewById<View>(it)!!.isShown } }

        // A saved test waits for moderation: it can be edited or deleted, not archived.
        val first = create()
        assertEquals(listOf("Нож"), stored().questions!!.single().answers.filter { it.right }.map { it.text })
        // The question's critical flag, set in the form, is sent with it.
        assertTrue(stored().questions!!.single().critical)
        val created = waitFor { first.viewModel<CompanyTestsViewModel>().companyTests.value?.data?.singleOrNull() }
        val waiting = options(first)
        assertEquals(listOf(R.id.edit_button, R.id.delete_button), shows(waiting))
        // Editing opens the create screen for this test, whose save the next step drives.
        waiting.click(R.id.edit_button)
        // The renamed copy is saved, and on the list that comes back the delete option is chosen.
        options(save(created.copy(name = "Кухня и зал"))).click(R.id.delete_button)
        assertEquals("Кухня и зал", stored().name)
        waitFor { host.dialog() as? ConfirmDeleteCompanyTestBottomSheet }.click(R.id.buttonDelete)
        waitUntil { synchronized(Store) { CompanyTests.tests.isEmpty() } }

        // Once the moderator has accepted it, it is archived instead, and restored from the archive. Its row shows
        // its descriptions and status on either tab, though the row was bound as "Не выбрано" before.
        val shown = create()
        val shownViewModel = shown.viewModel<CompanyTestsViewModel>()
        // The stored test is switched to accepted and ready directly, under the lock, as a
        // moderator's decision would; the app only learns of it by reloading.
        synchronized(Store) { stored().apply { status = CompanyTestStatus.ACCEPTED; ready = true } }
        // Reloads the selected tab, so that the list picks up the changed status.
        shownViewModel.refreshSelectedTab()
        val accepted = waitFor { shownViewModel.companyTests.value?.data?.singleOrNull()?.takeIf { it.status == CompanyTestStatus.ACCEPTED } }
        // Finds the row by its title and checks that both descriptions and the status are visible
        // on it.
        val showsItsDetails = {
            val row = waitFor { shown.recycler()!!.rows().firstOrNull { it.findViewById<TextView>(R.id.item_company_test_title)?.text?.toString() == "Кухня" } }
            listOf(R.id.item_company_test_public_description_value, R.id.item_company_test_private_description_value, R.id.item_company_test_status)
                .forEach { assertTrue(row.findViewById<View>(it)!!.isVisible) }
        }
        val acceptedOptions = options(shown)
        // An accepted test offers only archiving, unlike the edit and delete of a test that waits.
        assertEquals(listOf(R.id.archive_button), shows(acceptedOptions))
        acceptedOptions.click(R.id.archive_button)
        // Archiving sets the stored test inactive, and restoring sets it active again.
        waitUntil { !stored().active }
        shownViewModel.setSelectedTab(CompanyTestsViewModel.Tabs.ARCHIVE)
        showsItsDetails()
        options(shown).click(R.id.restore_button)
        waitUntil { stored().active }
        shownViewModel.setSelectedTab(CompanyTestsViewModel.Tabs.ACTIVE)
        showsItsDetails()

        // Picking the accepted test is what attaches it to the vacancy that is then published.
        shownViewModel.clickCompanyTestItem(accepted)
        assertEquals(stored().id, form.publish().companyTest?.id)
    }

    @Test
    fun aVideoInterviewScriptIsCreatedDeletedAndChosen() {
        val form = openForm()
        // Opens the list of video-interview scripts with no script chosen yet.
        form.clickVideoInterviewButton(null)
        val list = waitFor { host.dialog() as? VacancyVideoInterviewListDialogFragment }
        val listViewModel = list.viewModel<VacancyVideoInterviewListViewModel>()
        // Null unless the list state is Success, so the waits below keep polling through loading.
        val shown = { (listViewModel.state.value as? VacancyVideoInterviewListState.Success)?.items }
        // Creates a script whose one question is the given text and returns the listed item;
        // waiting for a single item means it only works while the list was empty before.
        val create = { question: String ->
            listViewModel.clickCreateButton()
            waitFor { host.dialog() as? VacancyCreateVideoInterviewDialogFragment }.viewModel<VacancyCreateVideoInterviewViewModel>().run {
                setName("Знакомство")
                setDescription("Три вопроса о себе")
                setQuestionText(0, question)
                // Ready is pressed only once the typed question has reached the model, so the
                // saved script carries it.
                waitUntil { model.value?.questions?.firstOrNull()?.text == question }
                clickReadyButton()
            }
            waitFor { shown()?.singleOrNull() }
        }
        listViewModel.setCheckedItem(create("Почему официант?"))
        // The delete button shows only once an item is checked, so the delete waits for it.
        waitUntil { listViewModel.isDeleteButtonVisible.value == true }
        listViewModel.clickDeleteButton()
        waitUntil { shown()?.isEmpty() == true && synchronized(Store) { CompanyScripts.scripts.isEmpty() } }

        val script = create("Почему повар?")
        assertEquals(listOf("Почему повар?"), synchronized(Store) { CompanyScripts.scripts.single().script.questions.map { it.text } })

        listViewModel.setCheckedItem(script)
        // Saving chooses the checked script for the form; the published vacancy must carry its id.
        listViewModel.clickSaveButton()
        assertEquals(script.id, form.publish().companyScriptId)
    }

    @Test
    fun aRemovedVideoInterviewQuestionLeavesTheOthersTexts() {
        val form = openForm()
        form.clickVideoInterviewButton(null)
        waitFor { host.dialog() as? VacancyVideoInterviewListDialogFragment }.viewModel<VacancyVideoInterviewListViewModel>().clickCreateButton()
        val create = waitFor { host.dialog() as? VacancyCreateVideoInterviewDialogFragment }
        val viewModel = create.viewModel<VacancyCreateVideoInterviewViewModel>()
        // The text input of each question row; single() fails if a row holds no input or several.
        val inputs = {
            val recycler = create.recycler()!!
            recycler.rows().map(recycler::getChildViewHolder).filterIsInstance<ItemVideoInterviewQuestionDelegate.ViewHolder>()
                .map { viewsBelow(it.itemView).filterIsInstance<TextInputView>().single() }
        }
        val texts = { viewModel.model.value?.questions?.map { it.text } }
        waitFor { inputs().singleOrNull() }.editText.setText("Почему повар?")
        // The first text is awaited in the model before a second question is added.
        waitUntil { texts() == listOf("Почему повар?") }
        viewModel.clickAddQuestionButton()
        waitFor { inputs().getOrNull(1) }.editText.setText("Где работали?")
        // Removed while the second question's text still waits for typing to pause.
        viewModel.clickRemoveQuestionButton(0)
        // The removal has reached the model once one question is left.
        waitUntil { texts()?.size == 1 }
        // Waits past the typing pause so that any held text update of the remaining question
        // lands, then idle() runs the main thread's pending work before the check.
        Thread.sleep(700)
        idle()

        // Both the model and the shown input keep the second question's text, not the removed
        // first one's.
        assertEquals(listOf("Где работали?"), texts())
        assertEquals(listOf("Где работали?"), inputs().map { it.editText.text.toString() })
    }

    @Test
    fun responsibilitiesAreFilledFromAProfstandardsWorkFunctions() {
        val form = openForm()
        // The responsibilities are cleared, so any text found later comes from the profstandard's
        // work functions.
        form.updateParams { it.copy(profStandard = ProfstandardModel("06.001", "Программист", listOf("2512")), positionResponsibilities = null) }
        form.clickPositionResponsibilitiesEditButton()
        waitFor { host.dialog() as? VacancyPositionResponsibilitiesDialogFragment }.click(R.id.buttonAddProfstandard)
        val dialog = waitFor { host.dialog() as? ProfstandardGeneralWorkFunctionsDialogFragment }
        val functions = dialog.viewModel<ProfstandardGeneralWorkFunctionsViewModel>()
        // The first general work function is taken once its list has loaded; the work functions
        // then follow from it.
        functions.setGeneralWorkFunction(waitFor { functions.generalWorkFunctionList.value?.firstOrNull() })
        functions.setWorkFunction(waitFor { functions.workFunctionList.value?.firstOrNull() })
        waitFor { functions.workFunctionDataList.value?.takeIf { it.isNotEmpty() } }
        // The knowledge group's "all" row names that group, not the skills.
        assertEquals("Все необходимые знания",
            waitFor { dialog.requireView().findViewById<View>(R.id.layoutNecessaryKnowledges)!!.texts().firstOrNull() })
        // Every data type of the work function is selected in full, so the responsibilities text
        // gathers all of them.
        ProfstandardWorkFunctionDataType.values().forEach { functions.setAllWorkFunctionData(it, true) }
        waitUntil { functions.positionResponsibilitiesText.value.orEmpty().contains("Создание программного кода") }
        functions.clickReadyButton()

        // The text chosen in the dialog reaches the form and is published with the vacancy.
        assertTrue(form.publish().positionResponsibilities.orEmpty().contains("Создание программного кода"))
    }
}
