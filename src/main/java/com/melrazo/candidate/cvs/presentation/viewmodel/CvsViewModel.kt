/*
 * Drives the resume list screen, passing the resume use cases to BaseModelsViewModel and
 * overriding its hooks to turn loading, updated models and errors into CvsState values published
 * on state. User actions open bottom sheets or dialogs through navigationManager, and their
 * callbacks call back into inherited request methods or into navigation. Deleting a synchronized
 * resume chains into a feedback flow that logs analytics and then either launches the review flow
 * or composes a support email.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.data.use_case.CreateCvUseCase
import com.melrazo.candidate.cvs.data.use_case.DeleteCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SyncCvsUseCase
import com.melrazo.candidate.cvs.extension.showCvsOptionsBottomSheet
import com.melrazo.candidate.cvs.extension.showResumeCreateOrImportFromProfileBottomSheet
import com.melrazo.candidate.cvs.extension.showResumeFeedbackBottomSheet
import com.melrazo.candidate.cvs.extension.showResumeFeedbackNegativeBottomSheet
import com.melrazo.candidate.cvs.extension.showResumeVisibilityDialog
import com.melrazo.candidate.cvs.extension.showUpdatePublishDateErrorBottomSheet
import com.melrazo.candidate.cvs.presentation.adapter.ResumeListAdapter
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.Analytics.Event.MA_OPEN_CANDIDATE_RATE
import com.melrazo.core.data.network.Analytics.Event.MA_OPEN_CANDIDATE_RATE_NEGATIVE
import com.melrazo.core.data.network.Analytics.Event.MA_OPEN_CANDIDATE_RATE_POSITIVE
import com.melrazo.core.data.network.Analytics.Event.MA_SUCCESS_ACTION_DELETE_RESUME
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.usecase.GetCvsUseCase
import com.melrazo.core.data.usecase.UpdateCvUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.review.ReviewManager
import com.melrazo.core.extension.showDeleteResumeOrVacancyBottomSheet
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseModelsViewModel

class CvsViewModel(
    appRepo: AppRepo,
    authRepo: AuthRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val reviewManager: ReviewManager,
    getCvsUseCase: GetCvsUseCase,
    syncCvsUseCase: SyncCvsUseCase,
    createCvUseCase: CreateCvUseCase,
    updateCvUseCase: UpdateCvUseCase,
    deleteCvUseCase: DeleteCvUseCase,
    app: Application
) : BaseModelsViewModel<CvModel>(
    appRepo = appRepo,
    authRepo = authRepo,
    resourcesRepo = resourcesRepo,
    getModelsUseCase = getCvsUseCase,
    syncModelsUseCase = syncCvsUseCase,
    createModelUseCase = createCvUseCase,
    updateModelUseCase = updateCvUseCase,
    deleteModelUseCase = deleteCvUseCase,
    app = app
) {

    /**
     * Only this class writes to this mutable holder, while observers get the read-only state
     * below.
     */
    private val _state = MutableLiveData<CvsState>()
    val state: LiveData<CvsState> = _state

    override fun onModelsSyncLoading() {
        // postValue may be called from any thread and delivers the state on the main thread.
        _state.postValue(CvsState.ShowProgress)
    }

    /**
     * An empty list yields ShowEmpty, so zero resumes shows the placeholder. One or more models
     * are converted to adapter items through ResumeListAdapter.Item and shown as ShowList. Because
     * postValue is used, several quick updates posted before the main thread runs collapse into
     * the last one.
     */
    override fun onUpdatedModels(models: List<CvModel>) {
        _state.postValue(
            when {
                models.isEmpty() -> CvsState.ShowEmpty
                else -> CvsState.ShowList(ResumeListAdapter.Item.invoke(models, resourcesRepo))
            }
        )
    }

    override fun onModelDeletedComplete() {
        Analytics.logEvent(MA_SUCCESS_ACTION_DELETE_RESUME)
    }

    /**
     * Every throwable goes through ErrorsProcessor with this view model as context. Publish-date
     * failures reach here only when they are not a ServerException.
     */
    override fun onError(throwable: Throwable) {
        ErrorsProcessor.processThrowable(
            resources = resourcesRepo,
            throwable = throwable,
            listener = this
        )
    }

    fun swipeRefresh() {
        requestSynchronization()
    }

    /**
     * Offers two ways to start a resume: a blank createCv form, or the same screen with
     * copyDetailsFromProfile set so it is prefilled from the profile.
     */
    fun clickCreateResumeButton() {
        navigationManager.showResumeCreateOrImportFromProfileBottomSheet(
            onCreateNewButtonClick = { navigationManager.navigateTo { candidates.createCv() } },
            onImportFromProfileButtonClick = {
                navigationManager.navigateTo {
                    candidates.createCv(isImportFromProfile = true)
                }
            },
        )
    }

    fun clickItem(model: CvModel) {
        navigationManager.navigateTo { candidates.cvDetail(model) }
    }

    /**
     * Each option callback captures the given model, so the chosen action applies to the resume
     * whose options button was tapped.
     */
    fun clickOptionsButton(model: CvModel) {
        navigationManager.showCvsOptionsBottomSheet(
            model = model,
            onUpdatePublishDateButtonClick = { clickUpdatePublishDateButton(model) },
            onChangeVisibilityButtonClick = { clickChangeVisibilityButton(model) },
            onShareButtonClick = { },
            onDownloadToPdfButtonClick = { },
            onSynchronizeButtonClick = { clickSynchronizeButton(model) },
            onDeleteButtonClick = { clickOptionsDeleteButton(model) }
        )
    }

    /**
     * A ServerException opens a dedicated error sheet whose publish button leads to the resume
     * detail screen. Any other throwable falls back to onError.
     */
    private fun clickUpdatePublishDateButton(model: CvModel) = requestUpdatePublishDate(
        model = model,
        onError = {
            when (it) {
                is ServerException -> {
                    navigationManager.showUpdatePublishDateErrorBottomSheet(
                        model = model,
                        onEditButtonClick = { navigateToResumePreview(navigationManager, model) }
                    )
                }

                else -> onError(it)
            }
        }
    )

    /**
     * The dialog hands back the edited model, and both that model and its visibility are passed to
     * the inherited update request instead of the original model.
     */
    private fun clickChangeVisibilityButton(model: CvModel) = navigationManager.showResumeVisibilityDialog(
        model = model,
        onUpdatedModel = { requestUpdateVisibility(it, it.visibility) }
    )

    private fun clickSynchronizeButton(model: CvModel) = requestSynchronize(model)

    private fun clickDeleteButton(model: CvModel) = requestDelete(model)

    /**
     * The delete request is issued first, and the feedback sheet then opens right away, without
     * waiting for a result. It opens only for resumes whose isSynchronized is true.
     */
    private fun clickOptionsDeleteButton(model: CvModel) {
        // Удаление резюме + экран Обратной связи
        navigationManager.showDeleteResumeOrVacancyBottomSheet(
            title = resourcesRepo.getString(R.string.bottom_sheet_cv_delete_title),
            text = resourcesRepo.getString(R.string.bottom_sheet_cv_delete_text),
            onDeleteClick = {
                clickDeleteButton(model)
                if (model.isSynchronized) showFeedbackDialog()
            }
        )
    }

    /**
     * Logs that the rating was opened before showing the sheet. A pleased answer leads to the
     * review flow, and a displeased one leads to the negative feedback sheet.
     */
    private fun showFeedbackDialog() {
        Analytics.logEvent(MA_OPEN_CANDIDATE_RATE)
        navigationManager.showResumeFeedbackBottomSheet(
            onPositiveClick = { showFeedbackAboutApp() },
            onNegativeClick = { showFeedbackNegativeBottomSheet() }
        )
    }

    internal fun showFeedbackAboutApp() {
        Analytics.logEvent(MA_OPEN_CANDIDATE_RATE_POSITIVE)
        reviewManager.launchReviewFlow()
    }

    /**
     * Logs the negative event, then collects free text that is turned into a support email when
     * submitted.
     */
    internal fun showFeedbackNegativeBottomSheet() {
        Analytics.logEvent(MA_OPEN_CANDIDATE_RATE_NEGATIVE)
        navigationManager.showResumeFeedbackNegativeBottomSheet(
            onSendButtonClick = { text -> sendFeedbackNegative(resourcesRepo, text) }
        )
    }

    /**
     * Opens an email draft with the support address as its only recipient, the support subject and
     * the user's text as body.
     */
    private fun sendFeedbackNegative(resourcesRepo: ResourcesRepo, text: String) {
        resourcesRepo.composeEmail(
            addresses = arrayOf(resourcesRepo.getString(com.melrazo.core.R.string.support_email_address)),
            subject = resourcesRepo.getString(com.melrazo.core.R.string.support_email_subject),
            content = text
        )
    }

    /**
     * Opens the same detail screen as clickItem for the given resume.
     */
    private fun navigateToResumePreview(navigationManager: NavigationManager, model: CvModel) {
        navigationManager.navigateTo { candidates.cvDetail(model) }
    }

    fun clickConfirmButton(model: CvModel) {

    }

    fun clickRecommendedVacanciesButton(model: CvModel) {
    }

    fun clickResponsesButton(model: CvModel) {

    }

    fun clickViewsButton(model: CvModel) {

    }
}
