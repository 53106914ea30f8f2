/*
 * A shared view model for resume-creation screens edits a CvParams draft held by
 * BaseCreateModelViewModel. Each click handler opens a dialog or bottom sheet through the
 * navigation manager, passing it a slice of the current params and callbacks that fold the user's
 * result back in through updateParams. setActivityResultLauncher gives the photo use case its
 * launcher registration, and onCleared destroys that use case. A salary estimate is recomputed
 * from the draft whenever its skill-derived salary parameters change, and the result is published
 * to a BehaviorSubject that subclasses read. Submission goes through requestCreateModel with the
 * visibility the user picks.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel.base

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.melrazo.candidate.cvs.data.use_case.CreateCvUseCase
import com.melrazo.candidate.cvs.data.use_case.GetCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SaveLocalCvUseCase
import com.melrazo.core.data.network.enums.MinorEducationStatus
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.GetSalaryBySkillsUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.professions.SalaryParams
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.addOrReplaceBusinessActivity
import com.melrazo.core.extension.addOrReplaceCertificate
import com.melrazo.core.extension.addOrReplaceCourse
import com.melrazo.core.extension.addOrReplaceEducation
import com.melrazo.core.extension.addOrReplaceRelocation
import com.melrazo.core.extension.addOrReplaceServiceAndPrice
import com.melrazo.core.extension.addOrReplaceWorkHistory
import com.melrazo.core.extension.showChangeImageBottomSheet
import com.melrazo.core.extension.showContactDialog
import com.melrazo.core.extension.showLanguageDialog
import com.melrazo.core.extension.showMessengersDialog
import com.melrazo.core.extension.showObplCourseMultiSelectDialog
import com.melrazo.core.extension.showOtherDocumentsDialog
import com.melrazo.core.extension.showRelocationDialog
import com.melrazo.core.extension.showSkillsDialog
import com.melrazo.core.extension.showSocialDialog
import com.melrazo.core.extension.showSocialNetworksDialog
import com.melrazo.core.extension.withRemovedItemModel
import com.melrazo.core.extension.withUpdatedItemModel
import com.melrazo.core.presentation.viewmodel.base.BaseCreateModelViewModel
import com.melrazo.candidate.cvs.extension.showBusinessActivityDialog
import com.melrazo.candidate.cvs.extension.showCreateContactBottomSheet
import com.melrazo.candidate.cvs.extension.showCreateResumeBottomSheet
import com.melrazo.candidate.cvs.extension.showResumeCertificateDialog
import com.melrazo.candidate.cvs.extension.showResumeCourseDialog
import com.melrazo.candidate.cvs.extension.showResumeEducationDialog
import com.melrazo.candidate.cvs.extension.showResumeEmailContactDialog
import com.melrazo.candidate.cvs.extension.showResumeServiceAndPriceDialog
import com.melrazo.candidate.cvs.extension.showResumeTestResultsDialog
import com.melrazo.candidate.cvs.extension.showResumeWorkHistoryDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * An open base class that forwards most repositories and use cases to BaseCreateModelViewModel,
 * typed to CvModel and CvParams. It keeps its own references only to the resources repo, the
 * navigation manager, the photo use case and the salary-by-skills use case.
 */
open class BaseResumeCreateViewModel(
    networkProvider: NetworkProvider,
    appRepo: AppRepo,
    authRepo: AuthRepo,
    professionsRepo: ProfessionsRepo,
    educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    getCvUseCase: GetCvUseCase,
    private val updatePhotoUseCase: UpdatePhotoUseCase,
    getMedianSalaryUseCase: GetMedianSalaryUseCase,
    private val getSalaryBySkillsUseCase: GetSalaryBySkillsUseCase,
    getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase,
    saveLocalCvUseCase: SaveLocalCvUseCase,
    createCvUseCase: CreateCvUseCase
) : BaseCreateModelViewModel<CvModel, CvParams>(
    networkProvider,
    appRepo,
    authRepo,
    professionsRepo,
    educationRepo,
    resourcesRepo,
    getMedianSalaryUseCase,
    getRecommendedSkillsUseCase,
    getCvUseCase,
    saveLocalCvUseCase,
    createCvUseCase
) {

    /**
     * Overrides the base's default parameters with a freshly constructed CvParams.
     */
    override val defaultParams: CvParams = CvParams()

    /**
     * Built once at construction, this exposes the profession repo's language list to subclasses
     * as an Observable.
     */
    protected val languagesObservable = professionsRepo.getLanguages().toObservable()

    /**
     * Seeded with Optional.empty() so a new subscriber gets a value at once, before any salary has
     * been fetched.
     */
    private val salaryBySkillsSubject = BehaviorSubject.createDefault<Optional<SalaryModel>>(Optional.empty())

    init {
        // Starts the salary pipeline for the whole lifetime of the view model.
        observeGetSalaryBySkills().subscribeUntilCleared()
    }

    override fun onCleared() {
        super.onCleared()
        // The parent's cleanup runs first, then the photo use case is destroyed.
        updatePhotoUseCase.destroy()
    }

    override fun navigateBack() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        resourcesRepo.hideKeyboard()
        navigationManager.navigateBack()
    }

    fun setActivityResultLauncher(register: (ActivityResultContract<Intent, ActivityResult>, ActivityResultCallback<ActivityResult>) -> ActivityResultLauncher<Intent>) {
        // Forwards the caller's launcher-registration function to the photo use case unchanged.
        updatePhotoUseCase.create(register)
    }

    /**
     * The first callback starts a new photo pick, and the second routes straight into setImageUri.
     */
    fun clickChangeImageButton() = navigationManager.showChangeImageBottomSheet(
        ::clickUpdateImageButton,
        ::setImageUri
    )

    /**
     * The use case reports the chosen URI, which is stored in the draft through setImageUri.
     */
    fun clickUpdateImageButton() = updatePhotoUseCase { setImageUri(it) }

    /**
     * The same pattern is used by every item dialog. addOrReplaceServiceAndPrice builds the dialog
     * input from the model, or from a new item when it is null. The error flag is true only while
     * the base's errorFieldId equals this section's key. The update and remove callbacks write the
     * edited item back into the params.
     */
    fun clickServiceAndPriceItem(model: ServiceAndPriceModel?) = navigationManager.showResumeServiceAndPriceDialog(
        params.addOrReplaceServiceAndPrice(model) { updateParams(it) },
        errorFieldId == "servicesProvided",
        ::updateItemInCvParams,
        ::removeItemFromCvParams,
    )

    /**
     * Nested copy is needed because the flag lives inside the immutable shortJobPartInfo.
     */
    fun setShortJobRatingVisible(isChecked: Boolean) = updateParams {
        it.copy(
            shortJobPartInfo = it.shortJobPartInfo.copy(isRatingVisible = isChecked)
        )
    }

    fun clickContactItem(model: ContactModel) {
        // Replaces the matching contact. If the draft has no contacts, the safe call leaves them
        // null and the edit is dropped.
        fun onComplete(model: ContactModel) {
            updateParams {
                it.copy(
                    contacts = it.contacts?.update(model)
                )
            }
        }
        // Email contacts get a dedicated dialog, and all other kinds use the generic contact
        // dialog with its flag set to false.
        if (model.isEmail) {
            navigationManager.showResumeEmailContactDialog(model, ::onComplete)
        } else {
            navigationManager.showContactDialog(model, false, ::onComplete)
        }
    }

    /**
     * Both options lead on to the social-network or messenger pickers defined below.
     */
    fun clickCreateContactsAddButton() = navigationManager.showCreateContactBottomSheet(
        onSocialNetworksButtonClick = ::clickSocialNetworksButton,
        onMessengersButtonClick = ::clickMessengersButton
    )

    /**
     * Unlike the other item dialogs, this one also receives the draft's employment type.
     */
    fun clickWorkHistoryItem(model: WorkHistoryModel?) = navigationManager.showResumeWorkHistoryDialog(
        params.employmentType,
        params.addOrReplaceWorkHistory(model) { updateParams(it) },
        errorFieldId == "workHistory",
        ::updateItemInCvParams,
        ::removeItemFromCvParams
    )

    fun clickHardSkillHideNotificationButton() = updateParams {
        // Emptying the list, rather than nulling it, is what dismisses the recommendation notice.
        it.copy(hardSkills = emptyList())
    }

    fun clickSkillItemDeleteButton(model: SkillUiModel) = updateParams {
        val categories = it.skillCategories
        // Drops the skill from its category. When there are no categories, the result stays null.
        it.copy(skillCategories = categories?.remove(model))
    }

    fun clickSkillAddButton() {
        // Takes a snapshot of the params so that the position and categories passed to the dialog
        // come from the same state.
        val params = params
        // Falls back to an empty category set so the dialog still gets a list when no skills exist
        // yet.
        val categories = params.skillCategories ?: SkillCategoriesUiModel()
        navigationManager.showSkillsDialog(
            params.typicalPosition?.id,
            categories.toSkillModels(),
        ) { models ->
            updateParams {
                // The merge applies to the categories snapshot taken when the dialog opened, not
                // to it.skillCategories at callback time.
                it.copy(skillCategories = categories.addOrReplace(models))
            }
        }
    }

    fun clickTestsButton() = navigationManager.showResumeTestResultsDialog(
        params.testResults,
    ) { models ->
        updateParams {
            // The dialog's list replaces the test results wholesale.
            it.copy(testResults = models)
        }
    }

    fun clickBusinessActivityItem(model: BusinessActivityModel?) = navigationManager.showBusinessActivityDialog(
        params.addOrReplaceBusinessActivity(model) { updateParams(it) },
        errorFieldId == "businessActivities",
        ::updateItemInCvParams,
        ::removeItemFromCvParams
    )

    fun setMinorEducationStatus(type: MinorEducationStatus?) = updateParams {
        it.copy(minorEducationStatus = type)
    }

    /**
     * The isMinor flag is passed along so the education dialog can adapt to a minor's draft.
     */
    fun clickEducationItem(model: EducationModel?) = navigationManager.showResumeEducationDialog(
        params.isMinor,
        params.addOrReplaceEducation(model) { updateParams(it) },
        errorFieldId == "educations",
        ::updateItemInCvParams,
        ::removeItemFromCvParams,
    )

    fun clickCertificateItem(model: CertificateModel?) = navigationManager.showResumeCertificateDialog(
        params.addOrReplaceCertificate(model) { updateParams(it) },
        errorFieldId == "certificates",
        ::updateItemInCvParams,
        ::removeItemFromCvParams
    )

    fun clickCourseItem(model: CourseModel?) = navigationManager.showResumeCourseDialog(
        params.addOrReplaceCourse(model) { updateParams(it) },
        errorFieldId == "courses",
        ::updateItemInCvParams,
        ::removeItemFromCvParams
    )

    /**
     * The selected courses replace the previous selection entirely.
     */
    fun clickCompletedEducationProgram() = navigationManager.showObplCourseMultiSelectDialog(
        params.obplCourses,
    ) { selectedModels ->
        updateParams { it.copy(obplCourses = selectedModels) }
    }

    /**
     * A null model opens the dialog on a new LanguageLevelModel. The dialog also receives the
     * codes of languages already in the draft, with entries lacking a language dropped by
     * mapNotNull.
     */
    fun clickLanguageItem(model: LanguageLevelModel?) = navigationManager.showLanguageDialog(
        model ?: LanguageLevelModel(),
        params.languages.mapNotNull { it.language?.code },
        ::updateItemInCvParams,
        ::removeItemFromCvParams,
    )

    /**
     * The whole otherDocuments value is replaced with the dialog's result.
     */
    fun clickOtherDocumentsButton() = navigationManager.showOtherDocumentsDialog(
        params.isMinor,
        params.otherDocuments,
        errorFieldId == "otherDocuments",
    ) { updatedModel -> updateParams { it.copy(otherDocuments = updatedModel) } }

    /**
     * The whole social value is replaced, and the dialog is configured by the isPermanent and
     * isMinor flags.
     */
    fun clickSocialsButton() = navigationManager.showSocialDialog(
        params.isPermanent,
        params.isMinor,
        params.social,
    ) { updatedModel -> updateParams { it.copy(social = updatedModel) } }

    /**
     * Relocation is the only item dialog here that is given no error flag.
     */
    fun clickRelocationItem(model: RelocationModel?) = navigationManager.showRelocationDialog(
        params.addOrReplaceRelocation(model) { updateParams(it) },
        ::updateItemInCvParams,
        ::removeItemFromCvParams
    )

    /**
     * The dialog gets an empty list when contacts or networks are null.
     */
    fun clickSocialNetworksButton() = navigationManager.showSocialNetworksDialog(
        params.contacts?.socialNetworks.orEmpty(),
    ) {
        // If the draft has no contacts object, the safe call keeps it null and the chosen networks
        // are discarded.
        updateParams { params ->
            params.copy(
                contacts = params.contacts?.copy(socialNetworks = it)
            )
        }
    }

    fun clickMessengersButton() = navigationManager.showMessengersDialog(
        params.contacts?.messengers.orEmpty(),
    ) {
        // Same as for social networks: with no contacts object, the chosen messengers are not
        // stored.
        updateParams { params ->
            params.copy(
                contacts = params.contacts?.copy(messengers = it)
            )
        }
    }

    /**
     * The first option creates the resume as HIDDEN, and the second as VISIBLE_TO_ALL.
     */
    fun clickReadyButton() = navigationManager.showCreateResumeBottomSheet(
        { requestCreateModel(VisibilityType.HIDDEN) },
        { requestCreateModel(VisibilityType.VISIBLE_TO_ALL) }
    )

    /**
     * Exposes the subject only as an Observable, so subclasses can read salaries but cannot push
     * them.
     */
    protected fun observeSalaryBySkills(): Observable<Optional<SalaryModel>> =
        salaryBySkillsSubject

    /**
     * Hands the base's create flow a lambda that copies the chosen visibility onto its receiver,
     * plus CvParams::withPosition as the second transform.
     */
    private fun requestCreateModel(visibilityType: VisibilityType) = requestCreateModel(
        {
            copy(visibility = visibilityType)
        }, CvParams::withPosition
    )

    private fun setImageUri(uri: Uri? = null) = updateParams {
        // Passes the use case's deleteUri so that withImageUri can call it while replacing the
        // image.
        it.withImageUri(uri, updatePhotoUseCase::deleteUri)
    }

    /**
     * One update handler is shared by all item dialogs. It takes any BaseItemModel, or null, and
     * lets withUpdatedItemModel place it in the params.
     */
    private fun updateItemInCvParams(model: BaseItemModel?) = updateParams {
        it.withUpdatedItemModel(model)
    }

    /**
     * The removal counterpart to updateItemInCvParams, also shared by every item dialog.
     */
    private fun removeItemFromCvParams(model: BaseItemModel?) = updateParams {
        it.withRemovedItemModel(model)
    }

    /**
     * Drafts without skill categories are skipped, which leaves the last published salary in
     * place. Each remaining draft is mapped to SalaryParams, and distinctUntilChanged stops a
     * request when an edit leaves those params equal. For example, editing a contact twice yields
     * the same SalaryParams and makes no call. switchMapCompletable disposes an in-flight request
     * once newer params arrive. Results are wrapped in Optional and pushed to the subject, and the
     * second callback logs through Timber at debug level.
     */
    private fun observeGetSalaryBySkills(): Completable = observeParams()
        .filter { it.skillCategories != null }
        .map(::SalaryParams)
        .distinctUntilChanged()
        .switchMapCompletable { params ->
            getSalaryBySkillsUseCase(
                params,
                { salaryBySkillsSubject.onNext(Optional(it)) },
                Timber.Forest::d
            )
        }
}
