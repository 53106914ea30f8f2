/*
 * Holds the candidate profile as one ProfileParams value in a BehaviorSubject and builds the
 * profile screen from it. The profile is loaded once at start; until it arrives, every click
 * handler that needs it does nothing. Section dialogs hand back a replaced section that only
 * updates the in-memory value, while resume uploads and skill deletions also call
 * updateProfileUseCase and roll the section back if that call fails. Each change to the subject
 * feeds three debounced streams: the completeness percent, the recommended professions for the
 * current skills, and the adapter list built by combining the profile with CVs, course
 * availability, recommendations and languages.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.data.usecase.GetRecommendedProfessionsUseCase
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.AdditionalEducationParams
import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import com.melrazo.candidate.profile.domain.models.EducationProfileModel
import com.melrazo.candidate.profile.domain.models.LanguagesParams
import com.melrazo.candidate.profile.domain.models.OtherDocumentsParams
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel
import com.melrazo.candidate.profile.domain.models.RecommendedProfessionsModel
import com.melrazo.candidate.profile.domain.models.SkillsParams
import com.melrazo.candidate.profile.domain.models.SocialStatusParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.candidate.profile.extension.showBasicInformationDialog
import com.melrazo.candidate.profile.extension.showProfileCertificateDialog
import com.melrazo.candidate.profile.extension.showProfileCompetitionsDialog
import com.melrazo.candidate.profile.extension.showProfileCourseDialog
import com.melrazo.candidate.profile.extension.showProfileEducationDialog
import com.melrazo.candidate.profile.extension.showProfileLanguageDialog
import com.melrazo.candidate.profile.extension.showProfileOtherDocumentsDialog
import com.melrazo.candidate.profile.extension.showProfileRecommendationDialog
import com.melrazo.candidate.profile.extension.showProfileSkillsDialog
import com.melrazo.candidate.profile.extension.showProfileSocialStatusDialog
import com.melrazo.candidate.profile.extension.showRecommendationsHintDialog
import com.melrazo.candidate.profile.extension.showResumeSelectDialog
import com.melrazo.candidate.profile.extension.showWorkExperienceDialog
import com.melrazo.candidate.profile.presentation.adapter.delegates.AdditionalEducationDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.BasicInformationDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.CertificatesDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.CompetitionsDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.EducationDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.LanguagesDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.OtherDocumentsDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.RecommendationsDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.SkillsDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.SocialStatusDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.TestsDelegate
import com.melrazo.candidate.profile.presentation.adapter.delegates.WorkExperienceDelegate
import com.melrazo.core.data.usecase.GetCvsUseCase
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showObplCourseMultiSelectDialog
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * professionsRepo and educationRepo are plain constructor parameters, not properties, because they
 * are read only by the property initializers that build languagesObservable and
 * obplCoursesObservable.
 */
class ProfilePreviewViewModel constructor(
    private val authRepo: AuthRepo,
    professionsRepo: ProfessionsRepo,
    private val profileRepo: ProfileRepo,
    private val resourcesRepo: ResourcesRepo,
    educationRepo: EducationRepo,
    private val getCvsUseCase: GetCvsUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val getRecommendedProfessionsUseCase: GetRecommendedProfessionsUseCase,
    private val navigationManager: NavigationManager
) : BaseViewModel(), ErrorsProcessor.OnErrorListener {

    companion object {
        /**
         * Base page opened by the career guidance button of the tests section.
         */
        private const val PROFORIENTATION_TESTING_URL = "https://trudvsem.ru/proforientation/testing"

        /**
         * Result page for a single test, which clickTestItem extends with test and client query
         * parameters.
         */
        private const val PROFORIENTATION_TESTING_RESULT_URL = "https://trudvsem.ru/proforientation/testing/result"

        /**
         * Page opened by the psychological tests button of the tests section.
         */
        private const val PSYCHOLOGY_URL = "https://trudvsem.ru/psychology"

        /**
         * Each delegate's check is joined with the infix Boolean or, which does not short-circuit,
         * so all twelve run for every pair and the pair counts as the same item, or as having the
         * same contents, if any check says so. Each check must therefore return false for pairs
         * outside its own model type, or it would match unrelated rows.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            compareItems = { oldItem, newItem ->
                BasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        WorkExperienceDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        EducationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        AdditionalEducationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        SkillsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        TestsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        LanguagesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CertificatesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        OtherDocumentsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        SocialStatusDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        RecommendationsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CompetitionsDelegate.Model.areItemsTheSame(oldItem, newItem)
            },
            compareContents = { oldItem, newItem ->
                BasicInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        WorkExperienceDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        EducationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        AdditionalEducationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        SkillsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        TestsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        LanguagesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CertificatesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        OtherDocumentsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        SocialStatusDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        RecommendationsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CompetitionsDelegate.Model.areContentsTheSame(oldItem, newItem)
            }
        )
    }

    val state: LiveData<AbstractScreen.State> get() = screenState

    /**
     * Starts as Loading so the screen shows progress before getProfile is even subscribed.
     */
    private val screenState = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loading)

    val completenessInPercent: LiveData<Int> get() = completenessInPercentLiveData

    /**
     * Has no initial value, so observers get nothing until the first debounced percent is posted.
     */
    private val completenessInPercentLiveData = MutableLiveData<Int>()

    /**
     * Assigned in init, where its delegates are wired to this view model's click handlers.
     */
    val adapter: DelegateListAdapter

    /**
     * Holds the latest save in flight, so that a new save of the same section can cancel the one
     * before it.
     */
    private var updateProfileDisposable: Disposable? = null

    /**
     * Section type of the save held in updateProfileDisposable.
     */
    private var updateProfileParamsClass: Class<*>? = null

    /**
     * Created empty: its value, read through params, stays null until getProfile delivers the
     * loaded profile, and every later edit emits a whole new ProfileParams.
     */
    private val paramsSubject: BehaviorSubject<ProfileParams> = BehaviorSubject.create()

    /**
     * Starts with a default value so that combineLatest in observeAdapterItems can emit before any
     * recommendation request has finished.
     */
    private val recommendedProfessionsSubject = BehaviorSubject.createDefault<RecommendedProfessionsModel>(
        RecommendedProfessionsModel.Default
    )

    /**
     * Turns the course list into a flag that is true when at least one course exists.
     * combineLatest needs this source to emit once before any list is shown.
     */
    private val obplCoursesObservable: Observable<Boolean> = educationRepo.getObplCourses()
        .map { courses -> courses.isNotEmpty() }
        .toObservable()

    /**
     * Languages list passed to the languages section. It also has to emit before combineLatest
     * produces anything.
     */
    private val languagesObservable: Observable<List<LanguageModel>> = professionsRepo.getLanguages().toObservable()

    /**
     * Kotlin runs property initializers and init blocks in source order, so the observables
     * declared above already exist when these streams are subscribed.
     */
    init {
        adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
            .addDelegate(BasicInformationDelegate.Model::class.java, BasicInformationDelegate())
            .addDelegate(WorkExperienceDelegate.Model::class.java, WorkExperienceDelegate(::clickUploadWorkExperienceFromResume))
            .addDelegate(EducationDelegate.Model::class.java, EducationDelegate())
            .addDelegate(AdditionalEducationDelegate.Model::class.java, AdditionalEducationDelegate())
            .addDelegate(SkillsDelegate.Model::class.java, SkillsDelegate())
            .addDelegate(TestsDelegate.Model::class.java, TestsDelegate(::navigateToCareerGuidance, ::navigateToPsychologicalTests))
            .addDelegate(LanguagesDelegate.Model::class.java, LanguagesDelegate())
            .addDelegate(CertificatesDelegate.Model::class.java, CertificatesDelegate())
            .addDelegate(OtherDocumentsDelegate.Model::class.java, OtherDocumentsDelegate())
            .addDelegate(SocialStatusDelegate.Model::class.java, SocialStatusDelegate())
            .addDelegate(RecommendationsDelegate.Model::class.java, RecommendationsDelegate())
            .addDelegate(CompetitionsDelegate.Model::class.java, CompetitionsDelegate())
            .build()

        // Loads the profile and seeds paramsSubject, which starts every stream subscribed below.
        getProfile().subscribeUntilCleared()

        observeCompletenessInPercent().subscribeUntilCleared()

        observeGetRecommendedProfessions().subscribeUntilCleared()

        // Every combined and debounced list goes to the adapter's diffing submitList, and stream
        // errors are only logged.
        observeAdapterItems()
            .subscribeUntilCleared(
                onNext = adapter::submitList,
                onError = Timber::e
            )
    }

    /**
     * Reached through processThrowable, which passes this view model to ErrorsProcessor as its
     * error listener.
     */
    override fun onUnauthorized() {
        authRepo.onUnauthorized()

        // Leaves the profile screen once the auth repository has handled the unauthorized state.
        navigationManager.navigateBack()
    }

    internal fun clickContactItem(model: ContactModel) {
        // Contacts whose isSkillsnet check fails are ignored, so clicking them opens nothing.
        if (model.isSkillsnet()) {
            resourcesRepo.openBrowser(model.value)
        }
    }

    internal fun clickBasicInformationChangeButton() {
        // Copies the property into a local value, because a custom getter cannot be smart cast
        // after the null check. The other click handlers repeat this pattern.
        val params = params
        if (params != null) {
            // The dialog returns a replaced basic information section, which is written only to
            // the in-memory params.
            navigationManager.showBasicInformationDialog(
                params = params.basicInformation
            ) { model ->
                updateParams { it.copy(basicInformation = model) }
            }
        }
    }

    internal fun setHasWorkExperience(isChecked: Boolean) {
        // Flips only the hasExperience flag of the work experience section. Nothing is sent to
        // updateProfileUseCase here.
        updateParams { it.copy(workExperience = it.workExperience.copy(hasExperience = isChecked)) }
    }

    internal fun clickUploadWorkExperienceFromResume() {
        // The section to roll back to is read when a resume is picked, not when the button is
        // pressed, so edits made in between are what a failed save returns to.
        navigationManager.showResumeSelectDialog { resume ->
            requestUpdateProfile(
                oldParams = params?.workExperience,
                newParams = WorkExperienceParams(resume)
            )
        }
    }

    internal fun clickWorkExperienceItem(model: WorkExperienceProfileModel?) {
        val params = params
        if (params != null) {
            // A null model means a new entry, so the dialog gets an empty
            // WorkExperienceProfileModel. Otherwise it edits the given one. The education, course,
            // certificate and recommendation handlers follow the same rule.
            navigationManager.showWorkExperienceDialog(
                params = params.workExperience,
                model = model ?: WorkExperienceProfileModel()
            ) { model ->
                updateParams { it.copy(workExperience = model) }
            }
        }
    }

    internal fun clickEducationItem(model: EducationProfileModel?) {
        val params = params
        if (params != null) {
            navigationManager.showProfileEducationDialog(
                params = params.education,
                model = model ?: EducationProfileModel()
            ) { model ->
                updateParams { it.copy(education = model) }
            }
        }
    }

    internal fun clickUploadAdditionalEducationFromResume() {
        navigationManager.showResumeSelectDialog { resume ->
            requestUpdateProfile(
                oldParams = params?.additionalEducation,
                newParams = AdditionalEducationParams(resume)
            )
        }
    }

    internal fun clickAdditionalEducationItem(model: CourseProfileModel?) {
        val params = params
        if (params != null) {
            navigationManager.showProfileCourseDialog(
                params = params.additionalEducation,
                model = model ?: CourseProfileModel()
            ) { model ->
                updateParams { it.copy(additionalEducation = model) }
            }
        }
    }

    internal fun clickCompletedEducationProgram() {
        // Does nothing when the profile is not loaded or the additional education section has no
        // course params.
        val params = params?.additionalEducation?.obplCourses
        if (params != null) {
            // The chosen courses replace those in the current additional education section through
            // withObplCourses, leaving its other data as it is.
            navigationManager.showObplCourseMultiSelectDialog(
                models = params,
                onSelectedModels = { list ->
                    updateParams { it.copy(additionalEducation = it.additionalEducation.withObplCourses(list)) }
                }
            )
        }
    }

    internal fun clickUploadSkillsFromResume() {
        navigationManager.showResumeSelectDialog { resume ->
            requestUpdateProfile(
                oldParams = params?.skills,
                newParams = SkillsParams(resume)
            )
        }
    }

    internal fun clickSkillDeleteButton(model: SkillUiModel) {
        // The old section is kept so that requestUpdateProfile can restore it if the deletion
        // fails to save.
        val oldParams = params?.skills

        val newParams = params?.skills?.remove(model)

        // newParams is null when no profile is loaded yet, and then nothing is removed or sent.
        if (newParams != null) {
            requestUpdateProfile(
                oldParams = oldParams,
                newParams = newParams
            )
        }
    }

    internal fun clickSkillAddButton() {
        val params = params
        if (params != null) {
            navigationManager.showProfileSkillsDialog(
                params = params.skills,
            ) { model ->
                updateParams { it.copy(skills = model) }
            }
        }
    }

    internal fun clickTestItem(model: ClientTestModel) {
        // Uri.Builder encodes the values, so for example testId 7 and clientId 3 give the result
        // page followed by ?testID=7&clientID=3.
        val url = Uri.parse(PROFORIENTATION_TESTING_RESULT_URL).buildUpon()
            .appendQueryParameter("testID", model.testId)
            .appendQueryParameter("clientID", model.clientId)
            .build()
            .toString()

        resourcesRepo.openBrowser(url)
    }

    internal fun clickUploadLanguagesFromResume() {
        navigationManager.showResumeSelectDialog { resume ->
            requestUpdateProfile(
                oldParams = params?.languages,
                newParams = LanguagesParams(resume)
            )
        }
    }

    internal fun clickLanguageItem(model: LanguageLevelModel?) {
        // Read before the local params below shadows the property. Languages without a language or
        // a code are later dropped by mapNotNull, so only real codes reach the dialog.
        val selectedLanguages = params?.languages?.languages.orEmpty()

        val params = params?.languages
        // Unlike most handlers, this one guards on the languages section itself, not only on the
        // whole profile.
        if (params != null) {
            navigationManager.showProfileLanguageDialog(
                params = params,
                model = model ?: LanguageLevelModel(),
                exclusionLanguageCodes = selectedLanguages.mapNotNull { it.language?.code }
            ) { model ->
                updateParams { it.copy(languages = model) }
            }
        }
    }

    internal fun clickCertificateItem(model: CertificateProfileModel?) {
        val params = params
        if (params != null) {
            navigationManager.showProfileCertificateDialog(
                params = params.certificates,
                model = model ?: CertificateProfileModel()
            ) { model ->
                updateParams { it.copy(certificates = model) }
            }
        }
    }

    internal fun clickUploadOtherDocumentsFromResume() {
        navigationManager.showResumeSelectDialog { resume ->
            requestUpdateProfile(
                oldParams = params?.otherDocuments,
                newParams = OtherDocumentsParams(resume)
            )
        }
    }

    /**
     * The other documents section has no per-item model, so the dialog always edits the section as
     * a whole.
     */
    internal fun clickOtherDocumentsButton() {
        val params = params
        if (params != null) {
            navigationManager.showProfileOtherDocumentsDialog(
                params = params.otherDocuments
            ) { model ->
                updateParams { it.copy(otherDocuments = model) }
            }
        }
    }

    internal fun clickUploadSocialStatusFromResume() {
        navigationManager.showResumeSelectDialog { resume ->
            requestUpdateProfile(
                oldParams = params?.socialStatus,
                newParams = SocialStatusParams(resume)
            )
        }
    }

    /**
     * The social status dialog edits the whole section, so no item is passed in.
     */
    internal fun clickSocialStatusItem() {
        val params = params
        if (params != null) {
            navigationManager.showProfileSocialStatusDialog(
                params = params.socialStatus,
                onUpdatedParams = { model ->
                    updateParams { it.copy(socialStatus = model) }
                }
            )
        }
    }

    internal fun clickRecommendationItem(model: RecommendationProfileModel?) {
        val params = params
        if (params != null) {
            navigationManager.showProfileRecommendationDialog(
                params = params.recommendations,
                model = model ?: RecommendationProfileModel(),
                onUpdatedParams = { model ->
                    updateParams { it.copy(recommendations = model) }
                }
            )
        }
    }

    internal fun clickCompetitionsEditButton() {
        val params = params
        if (params != null) {
            navigationManager.showProfileCompetitionsDialog(
                params = params.competitions,
                onUpdatedParams = { model ->
                    updateParams { it.copy(competitions = model) }
                }
            )
        }
    }

    /**
     * The block gets the current profile and returns its replacement. When no profile is loaded
     * the block is never called, so edits made before loading are dropped.
     */
    private fun updateParams(block: (ProfileParams) -> ProfileParams) {
        val params = params
        if (params == null) return

        paramsSubject.onNext(block(params))
    }

    /**
     * BehaviorSubject.value is the last emitted profile, or null before the first one.
     */
    private val params: ProfileParams? get() = paramsSubject.value

    private fun observeParams(): Observable<ProfileParams> {
        return paramsSubject
    }

    /**
     * Emits true while the user has no CVs. The work experience section uses this flag.
     */
    private fun observeIsAllUserResumeEmpty(): Observable<Boolean> {
        return getCvsUseCase()
            .map { cvs -> cvs.isEmpty() }
    }

    /**
     * Only the first profile from the repository is used. Success pushes it into paramsSubject
     * before Loaded is posted, so the list streams already have data when the screen switches
     * state. A failure posts Loaded too, so the screen does not stay on its progress.
     */
    private fun getProfile(): Completable {
        return profileRepo.getProfile()
            .doOnSuccess(paramsSubject::onNext)
            .ignoreElement()
            .doOnSubscribe { screenState.postValue(BaseFragmentScreen.State.Loading) }
            .doOnTerminate { screenState.postValue(BaseFragmentScreen.State.Loaded) }
            .doOnError(::processThrowable)
    }

    /**
     * Saves one section at once and shows the change before the server answers. The type bound
     * lets withParams place both the new and the old section into ProfileParams.
     */
    private fun <T : BaseParams> requestUpdateProfile(
        oldParams: T?,
        newParams: T
    ) {
        // The new section is shown before the request starts, so the list reflects the upload
        // right away.
        updateParams { it.withParams(newParams) }

        // Disposing an earlier save of the same section means its doOnError never runs, so only
        // the newest request for that section can roll it back.
        if (updateProfileParamsClass == newParams.javaClass) {
            updateProfileDisposable?.dispose()
        }
        updateProfileParamsClass = newParams.javaClass

        // When the use case reports an updated model, that model replaces the whole profile, not
        // just this section.
        updateProfileDisposable = updateProfileUseCase(
            params = newParams,
            onProgress = { },
            onSuccess = { updatedModel -> updateParams { updatedModel } }
        )
            // Roll back to the previous section data if the update fails
            .doOnError {
                // The rollback goes through withParams on the current profile, so changes made to
                // other sections during the request are kept. With no previous section there is
                // nothing to restore.
                if (oldParams != null) {
                    updateParams { it.withParams(oldParams) }
                }
            }
            .subscribeUntilCleared(onError = ::processThrowable)
    }

    /**
     * The 500 ms debounce collapses bursts of edits into one emission, and it runs on a background
     * scheduler, which is why postValue is used. distinctUntilChanged compares only the percent:
     * going from 40 to 40 posts nothing, while 40 to 55 posts 55.
     */
    private fun observeCompletenessInPercent(): Observable<Int> {
        return observeParams()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { params: ProfileParams -> params.completenessInPercent }
            .map { params -> params.completenessInPercent }
            .doOnNext(completenessInPercentLiveData::postValue)
    }

    /**
     * Only a change in the skills list after debouncing starts a request. switchMapCompletable
     * cancels a request still running when the skills change again, so stale results cannot
     * overwrite newer ones.
     */
    private fun observeGetRecommendedProfessions(): Completable {
        return observeParams()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map { params -> params.skills }
            .map { skillsParams -> skillsParams.skills }
            .distinctUntilChanged()
            .switchMapCompletable { skills ->
                getRecommendedProfessionsUseCase(
                    skills = skills,
                    onResult = recommendedProfessionsSubject::onNext
                )
            }
    }

    /**
     * combineLatest emits nothing until all five sources have emitted at least once, then rebuilds
     * the whole list whenever any of them changes. The final 500 ms debounce keeps rapid changes
     * from reaching the adapter one by one.
     */
    private fun observeAdapterItems(): Observable<List<Any>> {
        return Observable.combineLatest<
                ProfileParams,
                Boolean,
                Boolean,
                RecommendedProfessionsModel,
                List<LanguageModel>,
                List<Any>
                >(
            observeParams(),
            observeIsAllUserResumeEmpty(),
            obplCoursesObservable,
            recommendedProfessionsSubject,
            languagesObservable,
            { params, isAllUserResumeEmpty, isCompletedEducationProgramEnabled, recommendedProfessions, languages ->
                getAdapterItems(
                    params = params,
                    isAllUserResumeEmpty = isAllUserResumeEmpty,
                    isCompletedEducationProgramEnabled = isCompletedEducationProgramEnabled,
                    recommendedProfessions = recommendedProfessions,
                    allLanguages = languages
                )
            }
        )
            .debounce(500L, TimeUnit.MILLISECONDS)
    }

    /**
     * Функция-маппер преобразования [ProfileParams] в список элементов адаптера [adapter]
     */
    internal fun getAdapterItems(
        params: ProfileParams,
        isAllUserResumeEmpty: Boolean,
        isCompletedEducationProgramEnabled: Boolean,
        recommendedProfessions: RecommendedProfessionsModel,
        allLanguages: List<LanguageModel>
    ): List<Any> {
        // listOfNotNull drops any section whose Model factory returns null. The argument order
        // here is the order of the sections on screen.
        return listOfNotNull(
            BasicInformationDelegate.Model.invoke(
                params = params.basicInformation,
                resourcesRepo = resourcesRepo,
                onSkillsnetButtonClick = ::clickContactItem,
                onChangeButtonClick = ::clickBasicInformationChangeButton
            ),
            WorkExperienceDelegate.Model.invoke(
                params = params.workExperience,
                isAllUserResumeEmpty = isAllUserResumeEmpty,
                getString = resourcesRepo::getString,
                onItemClick = ::clickWorkExperienceItem,
                onUploadResumeButtonClick = ::clickUploadWorkExperienceFromResume,
                onHasExperienceCheckedChanged = ::setHasWorkExperience
            ),
            EducationDelegate.Model.invoke(
                params = params.education,
                getString = resourcesRepo::getString,
                onItemClick = ::clickEducationItem
            ),
            AdditionalEducationDelegate.Model.invoke(
                params = params.additionalEducation,
                isCompletedEducationProgramEnabled = isCompletedEducationProgramEnabled,
                getString = resourcesRepo::getString,
                onCompletedEducationProgramClick = ::clickCompletedEducationProgram,
                onItemClick = ::clickAdditionalEducationItem,
                onUploadResumeButtonClick = ::clickUploadAdditionalEducationFromResume
            ),
            SkillsDelegate.Model.invoke(
                params = params.skills,
                recommendedProfessions = recommendedProfessions,
                onDeleteButtonClick = ::clickSkillDeleteButton,
                onAddButtonClick = ::clickSkillAddButton,
                onUploadResumeButtonClick = ::clickUploadSkillsFromResume,
                onRecommendedProfessionClick = { navigateToVacancies() },
                onEditButtonClick = ::clickSkillAddButton
            ),
            TestsDelegate.Model.invoke(
                params = params.tests,
                onTestItemClick = ::clickTestItem
            ),
            LanguagesDelegate.Model.invoke(
                params = params.languages,
                allLanguages = allLanguages,
                onLanguageItemClick = ::clickLanguageItem,
                onUploadResumeButtonClick = ::clickUploadLanguagesFromResume
            ),
            CertificatesDelegate.Model.invoke(
                params = params.certificates,
                onItemClick = ::clickCertificateItem
            ),
            OtherDocumentsDelegate.Model.invoke(
                params = params.otherDocuments,
                getString = resourcesRepo::getString,
                onUploadResumeButtonClick = ::clickUploadOtherDocumentsFromResume,
                onOtherDocumentsButtonClick = ::clickOtherDocumentsButton
            ),
            SocialStatusDelegate.Model.invoke(
                params = params.socialStatus,
                getString = resourcesRepo::getString,
                onUploadResumeButtonClick = ::clickUploadSocialStatusFromResume,
                onItemClick = ::clickSocialStatusItem
            ),
            RecommendationsDelegate.Model.invoke(
                params = params.recommendations,
                onHeaderHelpButtonClick = navigationManager::showRecommendationsHintDialog,
                onItemClick = ::clickRecommendationItem
            ),
            CompetitionsDelegate.Model.invoke(
                params = params.competitions,
                onVolunteersItemClick = resourcesRepo::openBrowser,
                onEditButtonClick = ::clickCompetitionsEditButton
            )
        )
    }

    /**
     * Passes this view model as the listener, so authorization errors come back through
     * onUnauthorized.
     */
    internal fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable, this)
    }

    internal fun navigateToVacancies() {
        val navigationManager = navigationManager

        // Closes the profile screen before opening the main vacancies screen; reversing the order
        // would pop the screen just opened.
        navigationManager.navigateBack()

        navigationManager.navigateTo { vacancies.main() }
    }

    internal fun navigateToCareerGuidance() {
        resourcesRepo.openBrowser(PROFORIENTATION_TESTING_URL)
    }

    internal fun navigateToPsychologicalTests() {
        resourcesRepo.openBrowser(PSYCHOLOGY_URL)
    }
}
