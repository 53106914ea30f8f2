/*
 * Backs a resume preview screen: it builds the preview list from the CV parameters and several
 * related data streams, and turns taps on list items into edit dialogs. On construction it loads
 * the given model into the parameters and switches the state from Loading to Loaded once that
 * finishes. It also subscribes to one combined stream that rebuilds the adapter items. Each dialog
 * result is written back through updateParams, and observeParams is one of the sources of that
 * item stream.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.cvs.data.use_case.CreateCvUseCase
import com.melrazo.candidate.cvs.data.use_case.GetCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SaveLocalCvUseCase
import com.melrazo.candidate.cvs.domain.models.PersonalDataModel
import com.melrazo.candidate.cvs.extension.showBlacklistCompaniesDialog
import com.melrazo.candidate.cvs.extension.showResumePersonalDataDialog
import com.melrazo.candidate.cvs.extension.showResumePreferredJobDialog
import com.melrazo.candidate.cvs.extension.showResumeShortJobInfoDialog
import com.melrazo.candidate.cvs.presentation.adapter.ResumePreviewAdapter
import com.melrazo.candidate.cvs.presentation.viewmodel.base.BaseResumeCreateViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.GetSalaryBySkillsUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.FormattedTextUiModel
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showFormattedTextDialog
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Most dependencies go straight to the base class. Only resourcesRepo and navigationManager are
 * kept here, for dialog titles and for opening dialogs.
 */
class ResumePreviewViewModel(
    model: CvModel,
    networkProvider: NetworkProvider,
    appRepo: AppRepo,
    authRepo: AuthRepo,
    professionsRepo: ProfessionsRepo,
    educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    getCvUseCase: GetCvUseCase,
    updatePhotoUseCase: UpdatePhotoUseCase,
    getMedianSalaryUseCase: GetMedianSalaryUseCase,
    getSalaryBySkillsUseCase: GetSalaryBySkillsUseCase,
    getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase,
    saveLocalCvUseCase: SaveLocalCvUseCase,
    createCvUseCase: CreateCvUseCase
) : BaseResumeCreateViewModel(
    networkProvider, appRepo, authRepo, professionsRepo, educationRepo, resourcesRepo, navigationManager,
    getCvUseCase, updatePhotoUseCase, getMedianSalaryUseCase, getSalaryBySkillsUseCase,
    getRecommendedSkillsUseCase, saveLocalCvUseCase, createCvUseCase
), ResumePreviewAdapter.Listener {

    /**
     * The adapter receives this view model as its listener, so taps on preview items call the
     * overrides below.
     */
    val adapterHelper = ResumePreviewAdapter(this, resourcesRepo)
    val adapter: DelegateListAdapter get() = adapterHelper.adapter

    /**
     * The state starts as Loading, so the screen shows loading until the callback in init posts
     * Loaded.
     */
    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loading)
    val state: LiveData<AbstractScreen.State> = _state

    init {
        // postValue is used rather than setValue, so the completion callback may run on a thread
        // other than the main thread.
        updateModelInParams(model) { _state.postValue(BaseFragmentScreen.State.Loaded) }
        // The subscription lasts until the view model is cleared. Each emitted item list is
        // submitted to the adapter, and Timber::d is the logging callback.
        subscribeUntilCleared(
            observeAdapterItems(),
            adapterHelper::submitList,
            Timber::d
        )
    }

    /**
     * Both fields are replaced together, so a null blacklist passed here clears any stored one.
     */
    override fun onVisibilityTypeSelected(type: VisibilityType, blacklistCompanies: List<CompanyBlackListModel>?) =
        updateParams { it.copy(visibility = type, blacklistCompanies = blacklistCompanies) }

    override fun onBlacklistCompaniesClick() {
        // A null blacklist opens the dialog with an empty list. The dialog result then replaces
        // the stored list entirely.
        val blacklistCompanies = params.blacklistCompanies ?: emptyList()
        val updateDialogCallback = { updatedModels: List<CompanyBlackListModel> ->
            updateParams { it.copy(blacklistCompanies = updatedModels) }
        }
        navigationManager.showBlacklistCompaniesDialog(blacklistCompanies, updateDialogCallback)
    }

    override fun clickPersonalDataEditButton() {
        // The dialog result's own updateParams is passed as the transform, so the personal data
        // model decides which parameter fields it changes.
        val updateDialogCallback = { updatedModel: PersonalDataModel -> updateParams(updatedModel::updateParams) }
        navigationManager.showResumePersonalDataDialog(PersonalDataModel(params), updateDialogCallback)
    }

    override fun clickPreferredJobEditButton() {
        val updateDialogCallback = { updatedModel: CvPositionUiModel -> updateParams(updatedModel::updateParams) }
        // The profession field is flagged only when the current errorFieldId is one of the
        // required position field ids. This lets the dialog open with that error shown.
        val isProfessionFieldError = CvPositionUiModel.REQUIRED_FIELD_IDS.contains(errorFieldId)
        navigationManager.showResumePreferredJobDialog(CvPositionUiModel(params), isProfessionFieldError, updateDialogCallback)
    }

    override fun clickAchievementsButton() {
        // The dialog edits a copy built from the current achievements, and only its text value is
        // stored back.
        val updateDialogCallback = { updatedModel: FormattedTextUiModel ->
            updateParams { it.copy(achievements = updatedModel.value) }
        }
        navigationManager.showFormattedTextDialog(
            resourcesRepo.getString(R.string.achievements),
            FormattedTextUiModel(params.achievements), updateDialogCallback)
    }

    override fun clickAdditionalInformationButton() {
        val updateDialogCallback = { updatedModel: FormattedTextUiModel ->
            updateParams { it.copy(additionalInformation = updatedModel.value) }
        }
        navigationManager.showFormattedTextDialog(
            resourcesRepo.getString(R.string.fragment_resume_detail_other_info_header),
            FormattedTextUiModel(params.additionalInformation), updateDialogCallback)
    }

    override fun clickServicesProvidedButton() {
        // Besides storing the short job info itself, applying it also copies its profession and
        // professional sphere into the top-level parameters. This keeps those fields consistent
        // with the dialog result.
        val onApplyUpdatedModel = { updatedModel : ShortJobPartInfoModel ->
            updateParams { it.copy(position = updatedModel.profession,
                                    professionalSphere = updatedModel.professionalSphere,
                                    shortJobPartInfo = updatedModel)
            }
        }
        navigationManager.showResumeShortJobInfoDialog(params.shortJobPartInfo, onApplyUpdatedModel)
    }

    /**
     * combineLatest emits nothing until every source has emitted once; after that, any source
     * change rebuilds the items from the latest values. The 500 ms debounce collapses bursts, so
     * three edits 200 ms apart yield one list 500 ms after the last. Scrolling to an error field
     * runs in doOnNext before the debounce, so it happens immediately.
     */
    private fun observeAdapterItems() = Observable
        .combineLatest(
            observeParams(),
            observeMedianSalary(),
            observeSalaryBySkills(),
            observeRecommendedSkills(),
            languagesObservable,
            observeShowReadyButtonProgress(),
            observeErrorFieldId().doOnNext(adapterHelper::smoothScrollToFieldId),
            adapterHelper::getAdapterItems
        ).debounce(500L, TimeUnit.MILLISECONDS)
}
