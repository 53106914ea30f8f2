/*
 * Vacancy editing view model. Each click handler either flips one flag in the current params or
 * opens a dialog or screen through navigationManager. The callback from that dialog or screen
 * folds the chosen values back in with updateParams and a copy of VacancyParams. params,
 * updateParams, errorFieldId and requestCreateModel are inherited, so every handler reads and
 * writes the same state held by the base class. clickReadyButton is the last step: it hands the
 * finished params, with a chosen visibility, to the base create flow.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel.base

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showBenefitTypeMultiSelectDialog
import com.melrazo.core.extension.showLanguageDialog
import com.melrazo.core.extension.showMetroDialog
import com.melrazo.core.extension.showSkillsDialog
import com.melrazo.core.extension.showSocialProtectedDialog
import com.melrazo.core.extension.withRemovedItemModel
import com.melrazo.core.extension.withUpdatedItemModel
import com.melrazo.core.presentation.viewmodel.base.BaseCreateModelViewModel
import com.melrazo.employer.vacancies.data.usecase.CreateVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.GetVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SaveLocalVacancyUseCase
import com.melrazo.employer.vacancies.extension.showCreateVacancyBottomSheet
import com.melrazo.employer.vacancies.extension.showVacancyManagersMultiSelectDialog
import com.melrazo.employer.vacancies.extension.showVacancyOtherDocumentsDialog
import com.melrazo.employer.vacancies.extension.showVacancyPositionResponsibilitiesDialog
import com.melrazo.employer.vacancies.extension.showVacancyVideoInterviewListDialog

/**
 * Passes every repository and use case to BaseCreateModelViewModel with VacancyModel and
 * VacancyParams as its types. It keeps resourcesRepo and navigationManager for its own use.
 */
open class BaseVacancyCreateViewModel(
    networkProvider: NetworkProvider,
    appRepo: AppRepo,
    authRepo: AuthRepo,
    professionsRepo: ProfessionsRepo,
    educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    getMedianSalaryUseCase: GetMedianSalaryUseCase,
    getVacancyUseCase: GetVacancyUseCase,
    getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase,
    saveLocalVacancyUseCase: SaveLocalVacancyUseCase,
    createVacancyUseCase: CreateVacancyUseCase
) :
    BaseCreateModelViewModel<VacancyModel, VacancyParams>(
        networkProvider = networkProvider,
        appRepo = appRepo,
        authRepo = authRepo,
        professionsRepo = professionsRepo,
        educationRepo = educationRepo,
        resourcesRepo = resourcesRepo,
        getMedianSalaryUseCase = getMedianSalaryUseCase,
        getRecommendedSkillsUseCase = getRecommendedSkillsUseCase,
        getModelUseCase = getVacancyUseCase,
        saveLocalModelUseCase = saveLocalVacancyUseCase,
        createModelUseCase = createVacancyUseCase
    ) {

    /**
     * A VacancyParams built with its constructor defaults, given to the base class as this view
     * model's override.
     */
    override val defaultParams = VacancyParams()

    /**
     * The keyboard is hidden before leaving, so it does not stay open over the screen that is
     * returned to.
     */
    override fun navigateBack() {
        resourcesRepo.hideKeyboard()
        navigationManager.navigateBack()
    }

    fun clickCompanyButton() {
        // Without a company in params the click does nothing.
        val company = params.company ?: return
        navigationManager.navigateTo {
            misc.company(company.id)
        }
    }

    fun clickSocialPackageBenefitsButton() {
        navigationManager.showBenefitTypeMultiSelectDialog(
            selectedItems = params.benefits
        ) { models ->
            updateParams {
                it.copy(benefits = models)
            }
        }
    }

    fun clickMetroButton() {
        // Metro stations depend on a region, so the dialog opens only when params has a region
        // with a code. A null metro list is shown as no stations selected.
        val regionCode = params.region?.code ?: return
        navigationManager.showMetroDialog(
            cityCode = regionCode,
            selectedItems = params.metro ?: emptyList()
        ) { models ->
            updateParams {
                it.copy(metro = models)
            }
        }
    }

    fun clickContactsVisibilitySwitch(isChecked: Boolean) {
        updateParams {
            it.copy(contactAvailableToAll = isChecked)
        }
    }

    fun clickPositionResponsibilitiesEditButton() {
        // Both the model and errorFieldId are read when the click happens. showErrorFields is true only
        // when that error id belongs to the responsibility fields, and the dialog result is merged
        // back through the model's own updateParams.
        val navigationModel = PositionResponsibilitiesModel(params)
        val errorId = errorFieldId

        navigationManager.showVacancyPositionResponsibilitiesDialog(
            model = navigationModel,
            showErrorFields = navigationModel.hasErrorFields(errorId)
        ) { model ->
            updateParams(model::updateParams)
        }
    }

    fun clickSocialProtectedButton() {
        navigationManager.showSocialProtectedDialog(
            models = params.socialProtected
        ) { models ->
            val isDisabledPerson = models.any { it.isDisabledPerson }
            // Disability-related fields are kept only while a disabled person is selected
            updateParams { params ->
                val specialWorkPlace = params.workPlaceSpecial && isDisabledPerson
                val disabilityGroup = if (isDisabledPerson) params.disabilityGroup else null
                val specialWorkPlaceDisabilityGroup =
                    if (specialWorkPlace) params.specialWorkPlaceDisabilityGroup else null
                params.copy(
                    socialProtected = models,
                    disabilityGroup = disabilityGroup,
                    workPlaceSpecial = specialWorkPlace,
                    specialWorkPlaceDisabilityGroup = specialWorkPlaceDisabilityGroup
                )
            }
        }
    }

    /**
     * A null model opens the dialog on a new LanguageLevelModel, so a language is added. The codes
     * of languages already in params are excluded, which keeps a language from being picked twice;
     * entries without a language code are skipped. Picking or deleting an item goes through the
     * generic item helpers below.
     */
    fun clickLanguageItem(model: LanguageLevelModel?) {
        navigationManager.showLanguageDialog(
            model = model ?: LanguageLevelModel(),
            exclusionLanguageCodes = params.languages.mapNotNull { it.language?.code },
            onUpdatedModel = ::updateItemInVacancyParams,
            onRemovedModel = ::removeItemFromVacancyParams
        )
    }

    /**
     * The dialog shows errors only when the current error field id is exactly "otherDocuments".
     */
    fun clickOtherDocumentsButton() {
        navigationManager.showVacancyOtherDocumentsDialog(
            isMinor = params.isMinor(),
            model = params.otherDocuments,
            showErrorFields = errorFieldId == "otherDocuments"
        ) { otherDocuments ->
            updateParams {
                it.copy(otherDocuments = otherDocuments)
            }
        }
    }

    /**
     * Empties hardSkills, which hides the notification; the other skill fields stay as they are.
     */
    fun clickHardSkillHideNotificationButton() {
        updateParams {
            it.copy(hardSkills = emptyList())
        }
    }

    /**
     * If skillCategories is null it stays null, and nothing is removed.
     */
    fun clickSkillItemDeleteButton(model: SkillUiModel) {
        updateParams {
            it.copy(skillCategories = it.skillCategories?.remove(model))
        }
    }

    /**
     * With no categories yet, the dialog starts from an empty SkillCategoriesUiModel. The callback
     * merges into this snapshot from when the dialog opened, not into it.skillCategories at
     * callback time.
     */
    fun clickSkillAddButton() {
        val skillCategories = params.skillCategories ?: SkillCategoriesUiModel()
        val typicalPositionId = params.typicalPosition?.id
        navigationManager.showSkillsDialog(
            typicalPositionId = typicalPositionId,
            models = skillCategories.toSkillModels()
        ) { models ->
            updateParams {
                it.copy(skillCategories = skillCategories.addOrReplace(models))
            }
        }
    }

    fun clickCompanyTestButton() {
        // The listener is set before navigating, so the result that the company tests screen sends
        // under this key reaches this view model. The value is a nullable
        // CompanyTestModel, and a null result clears the test.
        navigationManager.setResultListener<Optional<CompanyTestModel>>("company_test_result") { result ->
            updateCompanyTestInVacancyParams(result.value)
        }
        navigationManager.navigateTo {
            vacancies.companyTests(params.companyTest)
        }
    }

    /**
     * A plain toggle with no dialog.
     */
    fun setTestingMandatory(isChecked: Boolean) {
        updateParams {
            it.copy(companyTestRequired = isChecked)
        }
    }

    /**
     * The given model is shown in the dialog as the current choice, and the picked script replaces
     * videoInterview.
     */
    fun clickVideoInterviewButton(model: CompanyScriptModel?) {
        navigationManager.showVacancyVideoInterviewListDialog(
            model = model
        ) { videoInterview ->
            updateParams {
                it.copy(videoInterview = videoInterview)
            }
        }
    }

    /**
     * A plain toggle, kept apart from the chosen videoInterview.
     */
    fun setVideoInterviewingMandatory(isChecked: Boolean) {
        updateParams {
            it.copy(videoInterviewingMandatory = isChecked)
        }
    }

    /**
     * The picked managers replace the whole list rather than being added to it.
     */
    fun clickResponsibleManagersEditButton() {
        navigationManager.showVacancyManagersMultiSelectDialog(
            selectedItems = params.managers
        ) { models ->
            updateParams {
                it.copy(managers = models)
            }
        }
    }

    /**
     * Both sheet actions run the same create request and differ only in visibility: HIDDEN or
     * VISIBLE_TO_ALL.
     */
    fun clickReadyButton() {
        navigationManager.showCreateVacancyBottomSheet(
            onInvisibleButtonClick = { requestCreateModel(VisibilityType.HIDDEN) },
            onVisibleButtonClick = { requestCreateModel(VisibilityType.VISIBLE_TO_ALL) },
        )
    }

    /**
     * Calls the base overload with a lambda that copies its receiver with the chosen visibility,
     * so only that one field changes before creation.
     */
    private fun requestCreateModel(visibility: VisibilityType) {
        requestCreateModel { copy(visibility = visibility) }
    }

    /**
     * Shared by the language dialog's select action; withUpdatedItemModel decides where in params
     * the item goes.
     */
    private fun updateItemInVacancyParams(item: BaseItemModel) {
        updateParams {
            it.withUpdatedItemModel(item)
        }
    }

    /**
     * Shared by the language dialog's delete action; withRemovedItemModel removes the item from
     * params.
     */
    private fun removeItemFromVacancyParams(item: BaseItemModel) {
        updateParams {
            it.withRemovedItemModel(item)
        }
    }

    /**
     * Called from the company test result listener; null removes any chosen test.
     */
    private fun updateCompanyTestInVacancyParams(model: CompanyTestModel?) {
        updateParams {
            it.copy(companyTest = model)
        }
    }
}
