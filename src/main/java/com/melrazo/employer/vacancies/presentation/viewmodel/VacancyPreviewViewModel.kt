/*
 * Drives a vacancy preview screen. It loads the given vacancy into the params held by the base
 * class, then rebuilds the adapter list from params, ready-button progress and the current error
 * field. Each edit button on a list item calls back here and opens a section dialog seeded from
 * params. The dialog's result is written back through updateParams, which feeds the list stream
 * again. The visibility switch changes params at once, and a bottom sheet then either sends the
 * choice to the server or reverts it.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.UpdateVacancyUseCase
import com.melrazo.core.domain.models.vacancy.BasicInformationModel
import com.melrazo.core.domain.models.vacancy.PositionRequirementsModel
import com.melrazo.core.domain.models.vacancy.TaskInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showPhotoPreviewDialog
import com.melrazo.core.extension.showVCVisibilityBottomSheet
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.data.usecase.CreateVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.GetVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SaveLocalVacancyUseCase
import com.melrazo.employer.vacancies.extension.showVacancyBasicInformationDialog
import com.melrazo.employer.vacancies.extension.showVacancyContactInformationDialog
import com.melrazo.employer.vacancies.extension.showVacancyDetailsDialog
import com.melrazo.employer.vacancies.extension.showVacancyPositionRequirementsDialog
import com.melrazo.employer.vacancies.extension.showVacancySocialPackageDialog
import com.melrazo.employer.vacancies.extension.showVacancyTaskInformationDialog
import com.melrazo.employer.vacancies.presentation.adapter.VacancyPreviewAdapter
import com.melrazo.employer.vacancies.presentation.viewmodel.base.BaseVacancyCreateViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Most dependencies go straight to the base class. Only resources, navigation and visibility
 * updates are kept here, for alerts, dialogs and requestUpdateModelVisibility.
 */
class VacancyPreviewViewModel constructor(
    model: VacancyModel,
    networkProvider: NetworkProvider,
    appRepo: AppRepo,
    authRepo: AuthRepo,
    professionsRepo: ProfessionsRepo,
    educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    getVacancyUseCase: GetVacancyUseCase,
    saveLocalVacancyUseCase: SaveLocalVacancyUseCase,
    createVacancyUseCase: CreateVacancyUseCase,
    private val updateVacancyUseCase: UpdateVacancyUseCase,
    getMedianSalaryUseCase: GetMedianSalaryUseCase,
    getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase,
) : BaseVacancyCreateViewModel(
    networkProvider,
    appRepo,
    authRepo,
    professionsRepo,
    educationRepo,
    resourcesRepo,
    navigationManager,
    getMedianSalaryUseCase,
    getVacancyUseCase,
    getRecommendedSkillsUseCase,
    saveLocalVacancyUseCase,
    createVacancyUseCase,
), VacancyPreviewAdapter.Listener {

    /**
     * Starts as Loading and becomes Loaded only when updateModelInParams runs its callback.
     * postValue lets that callback run off the main thread.
     */
    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loading)
    val state: LiveData<AbstractScreen.State> = _state

    /**
     * Holds the pending visibility request, so a new choice disposes the earlier one before it
     * starts.
     */
    private var updateVisibilityDisposable: Disposable? = null

    /**
     * Passing this as the listener is what routes the item clicks to the click methods below.
     */
    val adapterHelper = VacancyPreviewAdapter(
        resourcesRepo = resourcesRepo,
        listener = this
    )

    /**
     * A getter, so each access reads the helper's adapter again.
     */
    val adapter get() : DelegateListAdapter = adapterHelper.adapter

    init {
        updateModelInParams(model) {
            _state.postValue(BaseFragmentScreen.State.Loaded)
        }

        // The item stream lives until the view model is cleared. Each list goes to submitList, and
        // errors are passed to Timber::d.
        observeAdapterItems().subscribeUntilCleared(
            adapterHelper::submitList,
            Timber::d,
        )
    }

    /**
     * combineLatest emits nothing until all three sources have emitted once. After that, any
     * single change rebuilds the whole list. The scroll in doOnNext runs on every error field
     * emission, before the debounce. With the 500 ms debounce, a params change followed 200 ms
     * later by an error field change submits only one list, built from both.
     */
    private fun observeAdapterItems(): Observable<List<Any>> = Observable
        .combineLatest(
            observeParams(),
            observeShowReadyButtonProgress(),
            observeErrorFieldId().doOnNext(adapterHelper::smoothScrollToFieldId),
        ) { params, showReadyButtonProgress, errorFieldId ->
            adapterHelper.getAdapterItems(
                params = params,
                isReadyButtonProgress = showReadyButtonProgress,
                errorFieldId = errorFieldId
            )
        }
        .debounce(500L, TimeUnit.MILLISECONDS)

    /**
     * The switch value goes into params before the user confirms. Cancel writes back the opposite
     * of isChecked, which restores the value shown before the tap. Either confirm option sends its
     * own fixed visibility, whatever isChecked was.
     */
    override fun clickVisibilitySwitch(isChecked: Boolean) {
        updateParamsForUi {
            it.copy(visibility = VisibilityType.fromBoolean(isChecked))
        }

        navigationManager.showVCVisibilityBottomSheet(
            isChecked,
            onVisibleButtonClick = { requestUpdateModelVisibility(VisibilityType.VISIBLE_TO_ALL) },
            onInvisibleButtonClick = { requestUpdateModelVisibility(VisibilityType.HIDDEN) },
            onCancelled = { updateParamsForUi { it.copy(visibility = VisibilityType.fromBoolean(isChecked.not())) } },
        )
    }

    /**
     * The dialog opens with error marking on only when the current errorFieldId is one of this
     * section's required fields.
     */
    override fun clickBasicInformationEditButton() {
        val basicInformation = BasicInformationModel(params)
        navigationManager.showVacancyBasicInformationDialog(
            basicInformation,
            BasicInformationModel.REQUIRED_FIELD_IDS.contains(errorFieldId),
        ) { updatedModel ->
            updateParams(updatedModel::updateParams)
        }
    }

    /**
     * Works like the basic information flow: the section model is built from params, and the
     * edited model writes itself back through updateParams.
     */
    override fun clickTaskInformationEditButton() {
        val createVacancyJobInfo = TaskInformationModel(params)
        navigationManager.showVacancyTaskInformationDialog(
            createVacancyJobInfo,
            TaskInformationModel.REQUIRED_FIELD_IDS.contains(errorFieldId),
        ) { updatedModel ->
            updateParams(updatedModel::updateParams)
        }
    }

    /**
     * Does nothing unless the short job has a photo list. The preview opens on the first photo and
     * gets the whole list.
     */
    override fun clickTaskAttachmentButton() {
        params.shortJob?.photosUrls?.let { attachments ->
            navigationManager.showPhotoPreviewDialog(
                attachments.first(),
                attachments
            )
        }
    }

    override fun clickPositionRequirementsEditButton() {
        // The current recommended skills value, a nullable String, is given to the
        // section model with params.
        val positionRequirements =
            PositionRequirementsModel(params, recommendedSkills.value)
        navigationManager.showVacancyPositionRequirementsDialog(
            positionRequirements,
            positionRequirements.hasErrorFields(errorFieldId),
        ) { updatedModel ->
            updateParams(updatedModel::updateParams)
        }
    }

    /**
     * Here the error check uses the model's own errorFieldIds rather than a static set.
     */
    override fun clickVacancyDetailsEditButton() {
        val vacancyDetailsModel = VacancyDetailsModel(params)
        navigationManager.showVacancyDetailsDialog(
            vacancyDetailsModel,
            vacancyDetailsModel.getErrorFieldIds().contains(errorFieldId),
        ) { updatedModel ->
            updateParams(updatedModel::updateParams)
        }
    }

    /**
     * The social package and contact sections take their models straight from params and let the
     * model decide whether errorFieldId belongs to it.
     */
    override fun clickSocialPackageEditButton() {
        val socialPackageModel = params.socialPackage
        navigationManager.showVacancySocialPackageDialog(
            socialPackageModel,
            socialPackageModel.hasErrorFields(errorFieldId),
        ) { updatedModel ->
            updateParams(updatedModel::updateParams)
        }
    }

    override fun clickContactInformationEditButton() {
        val contactInformationModel = params.getContactInformation()
        navigationManager.showVacancyContactInformationDialog(
            contactInformationModel,
            contactInformationModel.hasErrorFields(errorFieldId),
        ) { updatedModel ->
            updateParams(updatedModel::updateParams)
        }
    }

    /**
     * Only a ServerException whose response type marks missing vacancy access is handled here.
     * Every other error, including other server errors, goes to the base handling.
     */
    override fun processThrowable(throwable: Throwable) {
        val isShownNoVacancyAccessError = throwable is ServerException
                && showNoVacancyAccessAlert(resourcesRepo, throwable)

        if (!isShownNoVacancyAccessError) {
            super.processThrowable(throwable)
        }
    }

    /**
     * Intentionally a no-op on this screen.
     */
    override fun clickInternetResourceButton() = Unit

    /**
     * A missing id becomes an empty string. A null localId throws IllegalArgumentException before
     * any request starts.
     */
    private fun requestUpdateModelVisibility(visibilityType: VisibilityType) {
        val id = params.id.orEmpty()
        val localId = requireNotNull(params.localId) { "localId can't be null" }
        updateVisibilityDisposable?.dispose()
        // navigateBack runs only when the update succeeds. A failure goes to processThrowable and
        // onErrorComplete then ends the stream without navigating.
        updateVisibilityDisposable = updateVacancyUseCase
            .setVisibility(id, localId, visibilityType)
            .doOnComplete {
                navigateBack()
            }
            .doOnError(::processThrowable)
            .onErrorComplete()
            .subscribeUntilCleared()
    }

    /**
     * Shows the alert only for the no-access type. It returns whether it did, so the caller can
     * skip the base handling.
     */
    private fun showNoVacancyAccessAlert(
        resourcesRepo: ResourcesRepo,
        exception: ServerException
    ): Boolean {
        val isNoVacancyAccessError = exception.response.type == NO_VACANCY_ACCESS

        if (isNoVacancyAccessError) {
            resourcesRepo.showAlert {
                message = resourcesRepo.getString(R.string.fragment_vacancy_preview_no_access_error)
                positiveButtonText = resourcesRepo.getString(com.melrazo.core.R.string.okay)
            }
        }

        return isNoVacancyAccessError
    }

    companion object {
        /**
         * Compared against the type field of the server response.
         */
        private const val NO_VACANCY_ACCESS = "NO_VACANCY_ACCESS"
    }
}
