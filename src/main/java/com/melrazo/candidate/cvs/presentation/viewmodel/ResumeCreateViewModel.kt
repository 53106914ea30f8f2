/*
 * Backs the resume creation screen: it holds the draft CV parameters through the base class and
 * turns every adapter callback into an update of those parameters. Setters, dialogs and pickers
 * all pass the current parameters to `updateParams` as a mapping to an edited copy.
 * `observeParams` and the salary, skills, language, progress and error streams are combined into
 * the adapter's item list. A separate stream looks up a typical position from the typed position
 * text. A profile import is requested once at start; its result is cached in
 * `paramsFromProfileSubject` so that later "fill in from profile" clicks reuse it.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.cvs.data.use_case.CreateCvUseCase
import com.melrazo.candidate.cvs.data.use_case.GetCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SaveLocalCvUseCase
import com.melrazo.candidate.cvs.extension.showEmploymentTypeAlert
import com.melrazo.candidate.cvs.extension.showResumeProfessionsDialog
import com.melrazo.candidate.cvs.extension.withParamsFromProfileType
import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter
import com.melrazo.candidate.cvs.presentation.viewmodel.base.BaseResumeCreateViewModel
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.GetSalaryBySkillsUseCase
import com.melrazo.core.data.usecase.GetTypicalPositionUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.cv.BusinessTripType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.models.cv.RetrainingType
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showNationalitySingleSelectDialog
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showShiftTypeMultiSelectDialog
import com.melrazo.core.extension.showSubRegionSingleSelectDialog
import com.melrazo.core.extension.showTypicalPositionsDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class ResumeCreateViewModel(
    isImportFromProfile: Boolean,
    networkProvider: NetworkProvider,
    appRepo: AppRepo,
    authRepo: AuthRepo,
    private val cvsRepo: CvsRepo,
    professionsRepo: ProfessionsRepo,
    educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val getTypicalPositionUseCase: GetTypicalPositionUseCase,
    getCvUseCase: GetCvUseCase,
    updatePhotoUseCase: UpdatePhotoUseCase,
    getMedianSalaryUseCase: GetMedianSalaryUseCase,
    getSalaryBySkillsUseCase: GetSalaryBySkillsUseCase,
    getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase,
    saveLocalCvUseCase: SaveLocalCvUseCase,
    createCvUseCase: CreateCvUseCase
) : BaseResumeCreateViewModel(
    networkProvider, appRepo, authRepo, professionsRepo, educationRepo, resourcesRepo,
    navigationManager, getCvUseCase, updatePhotoUseCase, getMedianSalaryUseCase,
    getSalaryBySkillsUseCase, getRecommendedSkillsUseCase, saveLocalCvUseCase, createCvUseCase
), ResumeCreateAdapter.Listener {

    /**
     * The view model passes itself as the adapter's listener, so every overridden click and setter
     * below is called from list items built by this helper.
     */
    val adapterHelper = ResumeCreateAdapter(this, resourcesRepo, navigationManager)
    /**
     * Starts as Loading and becomes Loaded only after the first profile import either succeeds or
     * fails.
     */
    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loading)
    /**
     * Holds the last successful profile import, so `requestImportFromProfile` can answer from
     * memory instead of asking `cvsRepo` again.
     */
    private val paramsFromProfileSubject = BehaviorSubject.create<CvParams>()

    /**
     * Keeps the import request currently in flight so that a newer request can dispose it first.
     */
    private var importFromProfileDisposable: Disposable? = null

    val adapter: DelegateListAdapter get() = adapterHelper.adapter

    val state: LiveData<AbstractScreen.State> = _state

    init {
        Analytics.logEvent(Analytics.Event.MA_OPEN_CREATE_RESUME)

        // The import is requested even when `isImportFromProfile` is false, which fills the cache
        // for later clicks, but its values are applied only when the flag is true. Both branches
        // post Loaded, so a failed import never leaves the screen stuck in Loading.
        updateModelInParams(model = null, onSuccess = { params ->
            requestImportFromProfile(params, onSuccess = { updatedParams ->
                if (isImportFromProfile) updateParams { updatedParams }
                _state.postValue(BaseFragmentScreen.State.Loaded)
            }, onError = {
                _state.postValue(BaseFragmentScreen.State.Loaded)
            })
        })

        subscribeUntilCleared(
            observeShortJobCategories()
                .doOnNext(adapterHelper::setShortJobCategories)
        )

        subscribeUntilCleared(
            observeShortJobBusyKinds()
                .doOnNext(adapterHelper::setShortJobTaskTypes)
        )

        // Each combined item list is submitted to the adapter; stream errors are only logged at
        // debug level.
        subscribeUntilCleared(observeAdapterItems(), adapterHelper::submitList, Timber.Forest::d)

        subscribeUntilCleared(observeGetTypicalPosition())
    }

    /**
     * Picking the type that is already set does nothing. A different type first shows an alert,
     * and the parameters change only inside the alert's callback.
     */
    override fun setEmploymentType(type: EmploymentType) = when {
        type != params.employmentType -> {
            resourcesRepo.showEmploymentTypeAlert {
                updateParams { it.withEmploymentType(type) }
            }
        }
        else -> Unit
    }

    override fun clickRestoreLastPhotoButton() {
        resourcesRepo.showInDevelopmentAlert()
    }

    override fun clickNationalityButton() {
        navigationManager.showNationalitySingleSelectDialog(params.nationality) {
            updateParams { p -> p.copy(nationality = it) }
        }
    }

    override fun setJobPermissionType(type: JobPermissionType?) {
        // A cleared selection is stored as `JobPermissionType.NULL`, so the field itself never
        // holds null.
        updateParams { it.copy(jobPermissionType = type ?: JobPermissionType.NULL) }
    }

    override fun clickFillInFromProfileButton(type: ParamsFromProfileType) {
        // Only the section selected by `type` is copied from the imported parameters into the
        // current ones; the rest of the draft stays as it is.
        requestImportFromProfile(params, { updateParams { d -> d.withParamsFromProfileType(type, it) } })
    }

    override fun clickRegionButton() {
        navigationManager.showRegionSingleSelectDialog(params.region) {
            updateParams { p -> p.withRegion(it) }
        }
    }

    override fun clickSubRegionButton() {
        // Sub-regions are chosen within a region, so with no region set the click is ignored and
        // no dialog opens.
        val region = params.region ?: return
        navigationManager.showSubRegionSingleSelectDialog(region, params.subRegion) {
            updateParams { p -> p.copy(subRegion = it) }
        }
    }

    override fun updateSendMessageInLk(isChecked: Boolean) {
        updateParams { it.copy(sendMessageInLk = isChecked) }
    }

    override fun setPosition(text: CharSequence?) {
        updateParams { it.copy(position = text.toTrimmedStringOrNull()) }
    }

    override fun clickTypicalPositionButton() {
        resourcesRepo.hideKeyboard()
        navigationManager.showTypicalPositionsDialog(params.typicalPosition) {
            setTypicalPosition(it)
        }
    }

    override fun onModelCreatedSuccess(model: CvModel) {
        Analytics.logEvent(Analytics.Event.MA_SUCCESS_CREATE_RESUME)
        when {
            // Only resumes visible to everyone replace the screen with the success screen; any
            // other visibility falls back to the base class handling.
            model.visibility == VisibilityType.VISIBLE_TO_ALL -> {
                navigationManager.replaceScreen { candidates.resumeCreatedSuccess() }
            }
            else -> super.onModelCreatedSuccess(model)
        }
    }

    override fun clickProfessionButton() {
        navigationManager.showResumeProfessionsDialog(params.profession) {
            updateParams { p -> p.copy(profession = it) }
        }
    }

    override fun clickProfessionalSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(params.professionalSphere) {
            updateParams { p -> p.copy(professionalSphere = it) }
        }
    }

    override fun setScheduleType(type: ScheduleType?) = updateParams { it.withScheduleType(type) }

    override fun clickShiftTypesButton() {
        navigationManager.showShiftTypeMultiSelectDialog(params.shiftTypes) {
            updateParams { p -> p.copy(shiftTypes = it) }
        }
    }

    override fun setScheduleTypeComment(text: CharSequence?) = updateParams {
        it.copy(scheduleTypeComment = text.toTrimmedStringOrNull())
    }

    override fun setBusyType(type: BusyType, isChecked: Boolean) = updateParams {
        // The list is turned into a Set before the change, so a busy type can appear at most once
        // after the toggle.
        val items = it.busyTypes.toSet().update(type, isChecked)
        it.copy(busyTypes = items.toList())
    }

    override fun setSalary(text: CharSequence?) = updateParams {
        // Text that is blank, not numeric or outside the Int range becomes null; for example "
        // 50000 " gives 50000 and "50k" gives null.
        it.copy(salary = text?.toString()?.trim()?.toIntOrNull())
    }

    override fun setSalaryMax(text: CharSequence?) = updateParams {
        it.copy(salaryMax = text?.toString()?.trim()?.toIntOrNull())
    }

    override fun clickReleaseDateButton() {
        resourcesRepo.hideKeyboard()
        // The current date is the minimum, so a past release date cannot be picked.
        resourcesRepo.showDatePickerDialog(date = params.releaseDate, minDate = Date()) {
            updateParams { p -> p.copy(releaseDate = it) }
        }
    }

    override fun setRetrainingType(isChecked: Boolean) = updateParams {
        it.copy(retraining = if (isChecked) RetrainingType.READY else RetrainingType.NOT_READY)
    }

    override fun setBusinessTripType(isChecked: Boolean) = updateParams {
        it.copy(businessTrip = if (isChecked) BusinessTripType.READY else BusinessTripType.NOT_READY)
    }

    override fun setAchievements(text: CharSequence?) = updateParams {
        it.copy(achievements = text.toTrimmedStringOrNull())
    }

    override fun setOtherInfo(text: CharSequence?) = updateParams {
        it.copy(additionalInformation = text.toTrimmedStringOrNull())
    }

    /*****************************************************************
     *  Подработка
     *****************************************************************/
    override fun setShortJobProfession(text: CharSequence?) {
        val s = text.toTrimmedStringOrNull()
        // The short-job profession is also written into `position`, so `observeGetTypicalPosition`
        // runs the typical-position lookup for it as well.
        updateParams { it.copy(position = s, shortJobPartInfo = it.shortJobPartInfo.copy(profession = s)) }
    }

    override fun setShortJobIsRemoteWork(isChecked: Boolean) = updateParams {
        it.copy(shortJobPartInfo = it.shortJobPartInfo.copy(isRemoteJob = isChecked))
    }

    override fun clickShortJobProfSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(params.shortJobPartInfo.professionalSphere) {
            // The sphere is stored both in the main parameters and in the short-job part, so they
            // always match.
            updateParams { p -> p.copy(professionalSphere = it, shortJobPartInfo = p.shortJobPartInfo.copy(professionalSphere = it)) }
        }
    }

    override fun setShortJobCategory(type: TypeModel?) = updateParams {
        it.copy(shortJobPartInfo = it.shortJobPartInfo.copy(category = type))
    }

    override fun setShortJobBusyKind(type: TypeModel?) = updateParams {
        it.copy(shortJobPartInfo = it.shortJobPartInfo.copy(busyKind = type))
    }

    override fun clickShortJobStartDateButton() {
        resourcesRepo.showDatePickerDialog(date = params.shortJobPartInfo.startDate, minDate = Date()) {
            // a new start date resets the end date
            updateParams { p -> p.copy(shortJobPartInfo = p.shortJobPartInfo.copy(startDate = it, endDate = null)) }
        }
    }

    override fun clickShortJobEndDateButton() {
        // The end date may not fall before the chosen start date. The start-date picker above
        // clears the end date, which keeps the two dates in order.
        val startDate = params.shortJobPartInfo.startDate
        val endDate = params.shortJobPartInfo.endDate
        resourcesRepo.showDatePickerDialog(date = endDate, minDate = startDate) {
            updateParams { p -> p.copy(shortJobPartInfo = p.shortJobPartInfo.copy(endDate = it)) }
        }
    }

    override fun setShortJobIsWorkWithTeam(isChecked: Boolean) = updateParams {
        it.copy(shortJobPartInfo = it.shortJobPartInfo.copy(isWorkWithTeam = isChecked))
    }

    override fun setShortJobTeamDescription(text: CharSequence?) = updateParams {
        it.copy(shortJobPartInfo = it.shortJobPartInfo.copy(groupDescription = text.toTrimmedStringOrNull()))
    }

    private fun setTypicalPosition(model: TypicalPositionModel?, position: String? = null) {
        // With no `position` given, as in a manual dialog pick, the typed position text is kept.
        // The automatic lookup keeps it as well.
        updateParams { it.copy(typicalPosition = model, position = position ?: it.position) }
    }

    private fun observeAdapterItems(): Observable<List<Any>> {
        // `combineLatest` emits only after every source has emitted at least once. After that, any
        // change rebuilds the whole list. The 500 ms debounce merges a burst of edits, such as
        // typing, into a single rebuild. Each new error field id also scrolls the list to that
        // field.
        return Observable.combineLatest(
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

    /**
     * The lookup waits for 500 ms of quiet and skips a null position. It reacts only when the
     * position text changes, so the params update made by `setTypicalPosition`, which keeps the
     * same text, does not start another lookup. `switchMapCompletable` drops a pending lookup when
     * newer text arrives. For example, quickly typing "Dev" and then "Developer" yields a single
     * lookup for "Developer".
     */
    private fun observeGetTypicalPosition(): Completable = observeParams()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .filter { it.position != null }
        .distinctUntilChanged { it.position }
        .map { it.position!! }
        .switchMapCompletable {
            // On success the found model is stored and the current position text is kept.
            // Errors are only logged, so one failed lookup does not end the stream.
            getTypicalPositionUseCase(
                name = it,
                onSuccess = { model -> setTypicalPosition(model) },
                onError = { e -> Timber.d(e) },
            )
        }

    private fun requestImportFromProfile(
        params: CvParams,
        onSuccess: (CvParams) -> Unit,
        onError: (Throwable) -> Unit = {},
    ) {
        // A cached result calls `onSuccess` at once and returns. In that case `onError` is never
        // called and no request is made.
        paramsFromProfileSubject.value?.let { onSuccess(it); return }
        // Disposing the earlier request ensures that only the latest caller's callbacks run.
        importFromProfileDisposable?.dispose()
        // The result is pushed into the subject before `onSuccess` runs, so any call made from
        // inside `onSuccess` already finds the cache. A failure reaches both the caller's
        // `onError` and `processThrowable`.
        importFromProfileDisposable = subscribeUntilCleared(
            cvsRepo.importFromProfile(params)
                .doOnSuccess(paramsFromProfileSubject::onNext)
                .doOnSuccess(onSuccess)
                .doOnError(onError),
            onError = ::processThrowable
        )
    }
}
