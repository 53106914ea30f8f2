/*
 * Drives the employer's vacancy creation form by keeping the vacancy params in the base class and
 * rebuilding the form's list items whenever they change. VacancyCreateAdapter calls back into this
 * class through its Listener methods, and each callback changes the params with updateParams.
 * observeParams then feeds both the combined item stream and three lookups keyed on the name or
 * the region. The screen state starts as Loading and becomes Loaded once the base class reports
 * through updateModelInParams. The photo picker launcher is registered through
 * setActivityResultLauncher and destroyed in onCleared.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetMetroEnabledUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.GetTypicalPositionUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.addOrReplace
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.plusDays
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.extension.showHintDialog
import com.melrazo.core.extension.showPhotoPreviewDialog
import com.melrazo.core.extension.showProfessionsDialog
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.extension.showProfstandardDialog
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showShiftTypeMultiSelectDialog
import com.melrazo.core.extension.showSpecialitySingleSelectDialog
import com.melrazo.core.extension.showStreetDialog
import com.melrazo.core.extension.showTypicalPositionsDialog
import com.melrazo.employer.vacancies.data.usecase.CreateVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.GetVacancyNamesUseCase
import com.melrazo.employer.vacancies.data.usecase.GetVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SaveLocalVacancyUseCase
import com.melrazo.employer.vacancies.extension.showVacancyTypeHintDialog
import com.melrazo.employer.vacancies.extension.showVacancyWorkPlaceHintDialog
import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter
import com.melrazo.employer.vacancies.presentation.viewmodel.base.BaseVacancyCreateViewModel
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements the adapter's Listener, so every edit, toggle and click on the form lands in one of
 * the overrides below and is turned into an updateParams call.
 */
class VacancyCreateViewModel(
    networkProvider: NetworkProvider,
    appRepo: AppRepo,
    authRepo: AuthRepo,
    professionsRepo: ProfessionsRepo,
    educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updatePhotoUseCase: UpdatePhotoUseCase,
    private val getVacancyNamesUseCase: GetVacancyNamesUseCase,
    private val getMetroEnabledUseCase: GetMetroEnabledUseCase,
    private val getTypicalPositionUseCase: GetTypicalPositionUseCase,
    getMedianSalaryUseCase: GetMedianSalaryUseCase,
    getVacancyUseCase: GetVacancyUseCase,
    saveLocalVacancyUseCase: SaveLocalVacancyUseCase,
    createVacancyUseCase: CreateVacancyUseCase,
    getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase
) : BaseVacancyCreateViewModel(
    networkProvider = networkProvider,
    appRepo = appRepo,
    authRepo = authRepo,
    professionsRepo = professionsRepo,
    educationRepo = educationRepo,
    resourcesRepo = resourcesRepo,
    navigationManager = navigationManager,
    getMedianSalaryUseCase = getMedianSalaryUseCase,
    getVacancyUseCase = getVacancyUseCase,
    getRecommendedSkillsUseCase = getRecommendedSkillsUseCase,
    saveLocalVacancyUseCase = saveLocalVacancyUseCase,
    createVacancyUseCase = createVacancyUseCase
), VacancyCreateAdapter.Listener {

    /**
     * postValue is used because the Loaded update comes from a callback, and LiveData.postValue
     * may be called from any thread.
     */
    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loading)
    val state: LiveData<AbstractScreen.State> = _state

    /**
     * Starts at false so the combineLatest in observeAdapterItems can emit items before the first
     * metro lookup returns, since combineLatest waits for every source to emit once.
     */
    private val isMetroEnabledSubject = BehaviorSubject.createDefault(false)

    /**
     * Passing this as the listener is what routes the adapter's user events into this view model.
     */
    private val adapterHelper = VacancyCreateAdapter(
        resourcesRepo = resourcesRepo,
        listener = this
    )

    init {
        // The screen stays in Loading until this completion callback runs.
        updateModelInParams(null) {
            _state.postValue(BaseFragmentScreen.State.Loaded)
        }

        // Each combined emission is passed to adapterHelper.submitList, and stream errors are logged
        // instead of being thrown.
        subscribeUntilCleared(
            observeAdapterItems(),
            adapterHelper::submitList,
            Timber::e
        )

        // Starts the three background lookups driven by params changes: typical position, metro
        // availability and vacancy name suggestions.
        subscribeUntilCleared(observeGetTypicalPosition())
        subscribeUntilCleared(observeGetMetroEnabled())
        subscribeUntilCleared(observeGetVacancyNames())

        // The reference lists are stored on the adapter helper through side effects, so it has
        // them when it builds the form items.
        subscribeUntilCleared(
            observeShortJobBusyKinds()
                .doOnNext(adapterHelper::setShortJobTaskTypes)
        )

        subscribeUntilCleared(
            observeShortJobCategories()
                .doOnNext(adapterHelper::setShortJobCategories)
        )

        // getPaymentMethods completes after one value, which is why doOnSuccess is used here
        // rather than doOnNext.
        subscribeUntilCleared(
            professionsRepo
                .getPaymentMethods()
                .doOnSuccess(adapterHelper::setPaymentMethods)
        )

        // Keeps only the levels marked onVacancyForm and orders them by their weight. For
        // example, flagged levels with weight 3 and 1 are shown as 1, then 3.
        subscribeUntilCleared(
            observeEducationLevels()
                .map { list ->
                    list
                        .filter { it.onVacancyForm }
                        .sortedBy { it.weight }
                }
                .doOnNext(adapterHelper::setEducationLevels)
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the photo use case that setActivityResultLauncher set up, after the base class
        // has finished its own cleanup.
        updatePhotoUseCase.destroy()
    }

    override fun clickEmploymentTypeHelpButton() {
        navigationManager.showVacancyTypeHintDialog()
    }

    override fun setEmploymentType(type: EmploymentType) {
        updateParams { it.withEmploymentType(type) }
    }

    /**
     * Inside the updateParams lambda, params.region still holds the old region when it is compared
     * with actionResult. Picking region A again keeps the address and metro, while switching from
     * A to B clears both.
     */
    override fun clickRegionButton() {
        navigationManager.showRegionSingleSelectDialog(
            model = params.region,
            onUpdatedModel = { actionResult ->
                resourcesRepo.clearCurrentFocus()
                updateParams { params ->
                    // Address and metro only stay valid while the region is unchanged
                    params.copy(
                        region = actionResult,
                        address = params.address
                            .takeIf { params.region == actionResult },
                        metro = params.metro
                            .takeIf { params.region == actionResult }
                    )
                }
            }
        )
    }

    override fun clickAddressButton() {
        // Focus is cleared before the region check, so the input loses focus even when no dialog
        // opens. Without a region the click does nothing, because the street search is scoped by
        // region.code.
        resourcesRepo.clearCurrentFocus()

        val region = params.region ?: return
        navigationManager.showStreetDialog(regionCode = region.code, selectedItem = params.address) { actionResult ->
            updateParams {
                it.copy(
                    address = actionResult
                )
            }
        }
    }

    /**
     * house and office are stored as text, unlike the numeric fields below.
     */
    override fun setHouse(text: CharSequence?) {
        updateParams { it.copy(house = text.toTrimmedStringOrNull()) }
    }

    override fun setOffice(text: CharSequence?) {
        updateParams { it.copy(office = text.toTrimmedStringOrNull()) }
    }

    /**
     * These short-job setters do nothing when params has no shortJob. The copy is built from the
     * shortJob read at call time.
     */
    override fun setShortJobBusyKind(model: TypeModel?) {
        val shortJob = params.shortJob ?: return
        updateParams { it.copy(shortJob = shortJob.copy(busyKind = model)) }
    }

    override fun setShortJobCategory(model: TypeModel?) {
        val shortJob = params.shortJob ?: return
        updateParams { it.copy(shortJob = shortJob.copy(category = model)) }
    }

    /**
     * Input that toIntOrNull rejects gives null rather than zero. "50000" becomes 50000, while "50
     * 000" or a value above Int.MAX_VALUE becomes null.
     */
    override fun setSalaryMin(text: CharSequence?) {
        updateParams { it.copy(salaryMin = text?.toString()?.toIntOrNull()) }
    }

    override fun setSalaryMax(text: CharSequence?) {
        updateParams { it.copy(salaryMax = text?.toString()?.toIntOrNull()) }
    }

    override fun setPaymentMethods(model: TypeModel?) {
        val shortJob = params.shortJob ?: return
        updateParams { it.copy(shortJob = shortJob.copy(paymentMethod = model)) }
    }

    override fun setTaskDescription(text: CharSequence?) {
        updateParams { it.copy(additionalRequirements = text.toTrimmedStringOrNull()) }
    }

    /**
     * shortJob is read when the button is clicked. The picker callback adds the photo to that
     * snapshot rather than to the params current when the photo arrives.
     */
    override fun clickTaskPhotoAddButton() {
        val shortJob = params.shortJob ?: return
        updatePhotoUseCase { filePath, fileName, fileType ->
            val updatedShortJob = shortJob.withAddedPhotos(filePath, fileName, fileType)
            updateParams { it.copy(shortJob = updatedShortJob) }
        }
    }

    override fun clickTaskPhotoButton(model: VacancyShortJobPhotoModel) {
        // Shows nothing unless the photo has a URL and the short job has a photo list.
        navigationManager.showPhotoPreviewDialog(model.photoUrl ?: return, params.shortJob?.photosUrls ?: return)
    }

    /**
     * Removal is computed by withRemovedPhotos on the model, and the params receive the resulting
     * shortJob.
     */
    override fun clickTaskPhotoRemoveButton(model: VacancyShortJobPhotoModel) {
        val shortJob = params.shortJob ?: return
        val updatedShortJob = shortJob.withRemovedPhotos(model)

        updateParams {
            it.copy(shortJob = updatedShortJob)
        }
    }

    /**
     * The start date cannot be before today. An existing stop date is kept only if it is strictly
     * later than start plusDays(1); otherwise it becomes start plusDays(1). For example, a stop on
     * the 8th and a new start on the 10th move the stop to the 10th plusDays(1), while a stop on
     * the 20th stays.
     */
    override fun clickStartOfWorkButton() {
        val shortJob = params.shortJob ?: return
        resourcesRepo.showDatePickerDialog(
            date = shortJob.dateStart,
            minDate = Date(),
            onSelectedDate = { actionResult ->
                updateParams {
                    it.copy(
                        shortJob = shortJob.copy(
                            dateStart = actionResult,
                            dateStop = (shortJob.dateStop
                                ?.takeIf { it > actionResult.plusDays(1) }
                                ?: actionResult.plusDays(1))
                        )
                    )
                }
            }
        )
    }

    /**
     * The earliest allowed end is start plusDays(1), or today plusDays(1) if no start date is set
     * yet. This matches the gap that clickStartOfWorkButton enforces.
     */
    override fun clickEndOfWorkButton() {
        val shortJob = params.shortJob ?: return
        resourcesRepo.showDatePickerDialog(
            date = shortJob.dateStop,
            minDate = shortJob.dateStart?.plusDays(1) ?: Date().plusDays(1),
            onSelectedDate = { actionResult ->
                updateParams {
                    it.copy(
                        shortJob = shortJob.copy(
                            dateStop = actionResult
                        )
                    )
                }
            }
        )
    }

    override fun setTaskRemoteJob(isChecked: Boolean) {
        val shortJob = params.shortJob ?: return
        updateParams { it.copy(shortJob = shortJob.copy(isRemoteJob = isChecked)) }
    }

    override fun setAddressAdditionalInfo(text: CharSequence?) {
        updateParams { it.copy(addressAdditionalInfo = text.toTrimmedStringOrNull()) }
    }

    /**
     * Unchecking the ordinary work place also clears foreign citizen access. Checking it keeps the
     * previous access value.
     */
    override fun setWorkPlaceOrdinary(isChecked: Boolean) {
        updateParams {
            it.copy(
                workPlaceOrdinary = isChecked,
                isForeignCitizenAccess = if (isChecked) it.isForeignCitizenAccess else false
            )
        }
    }

    override fun clickWorkPlaceQuotaHelpButton() {
        navigationManager.showVacancyWorkPlaceHintDialog(
            title = resourcesRepo.getString(R.string.fragment_vacancy_detail_work_place_quota_hint),
            text = resourcesRepo.getString(com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_work_place_quota_help),
        )
    }

    override fun setIsForeignCitizenAccess(isChecked: Boolean) {
        updateParams { it.copy(isForeignCitizenAccess = isChecked) }
    }

    /**
     * Unchecking the quota clears the social protection fields and the disability group.
     * workPlaceSpecial and specialWorkPlaceDisabilityGroup are reset on every toggle, in both directions.
     */
    override fun setWorkPlaceQuota(isChecked: Boolean) {
        updateParams {
            it.copy(
                workPlaceQuota = isChecked,
                socialProtected = if (isChecked) it.socialProtected else emptyList(),
                socialProtectedOther = if (isChecked) it.socialProtectedOther else null,
                disabilityGroup = if (isChecked) it.disabilityGroup else null,
                workPlaceSpecial = false,
                specialWorkPlaceDisabilityGroup = null
            )
        }
    }

    override fun clickWorkPlaceSpecialHelpButton() {
        navigationManager.showVacancyWorkPlaceHintDialog(
            title = resourcesRepo.getString(R.string.fragment_vacancy_detail_work_place_special_hint),
            text = resourcesRepo.getString(com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_work_place_special_help),
        )
    }

    override fun setSocialProtectedOther(text: CharSequence?) {
        updateParams { it.copy(socialProtectedOther = text.toTrimmedStringOrNull()) }
    }

    override fun setDisabilityGroup(type: DisabilityGroupsType?) {
        // The special work place group always follows the chosen disability group, including when
        // it is cleared to null.
        updateParams { it.copy(disabilityGroup = type, specialWorkPlaceDisabilityGroup = type) }
    }

    override fun setWorkPlaceSpecial(isChecked: Boolean) {
        // Unchecking clears the special group, so it is never left set while workPlaceSpecial is
        // false.
        updateParams {
            // The special work place group is taken over from the disability group
            it.copy(
                workPlaceSpecial = isChecked,
                specialWorkPlaceDisabilityGroup = if (isChecked) it.disabilityGroup else null
            )
        }
    }

    override fun setSpecialWorkPlaceGroup(type: DisabilityGroupsType?) {
        updateParams { it.copy(specialWorkPlaceDisabilityGroup = type) }
    }

    override fun setVacancyName(text: CharSequence?) {
        updateParams { it.copy(name = text.toTrimmedStringOrNull()) }
    }

    /**
     * The dialog and observeGetTypicalPosition both write through setTypicalPosition, so a manual
     * choice and an automatic match fill the same field.
     */
    override fun clickTypicalPositionButton() {
        navigationManager.showTypicalPositionsDialog(
            model = params.typicalPosition,
            onUpdatedModel = ::setTypicalPosition
        )
    }

    override fun clickProfessionNameButton() {
        navigationManager.showProfessionsDialog(
            model = params.profession,
            onUpdatedModel = { actionResult ->
                // The professional standard depends on the profession
                updateParams { it.copy(profession = actionResult, profStandard = null) }
            }
        )
    }

    override fun clickProfessionSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(
            model = params.professionalSphere,
            onUpdatedModel = { actionResult ->
                updateParams {
                    it.copy(
                        professionalSphere = actionResult
                    )
                }
            }
        )
    }

    /**
     * Empty, non-numeric, zero or negative input falls back to 1. For example, "0" and "-3" give
     * 1, and "5" gives 5.
     */
    override fun setWorkPlaces(text: CharSequence?) {
        updateParams {
            it.copy(
                workPlaces = text.toTrimmedStringOrNull()
                    ?.toIntOrNull()
                    ?.takeIf { it > 0 } ?: 1
            )
        }
    }

    override fun clickHireDateButton() {
        resourcesRepo.showDatePickerDialog(
            date = params.hireDate,
            minDate = Date(),
            onSelectedDate = { actionResult ->
                updateParams {
                    it.copy(
                        hireDate = actionResult
                    )
                }
            }
        )
    }

    /**
     * The dialog opens only for a chosen profession that has an okz code, because the standards
     * are looked up by that code.
     */
    override fun clickProfStandardButton() {
        val profession = params.profession ?: return
        val okz = profession.okz ?: return

        navigationManager.showProfstandardDialog(
            okzCode = okz,
            model = params.profStandard,
            onUpdatedModel = { actionResult ->
                updateParams { it.copy(profStandard = actionResult) }
            }
        )
    }

    override fun setQualification(text: CharSequence?) {
        updateParams { it.copy(qualification = text.toTrimmedStringOrNull()) }
    }

    override fun setWorkExperience(type: VacancyExperienceType?) {
        // Clearing the choice falls back to EXP_0 instead of storing null.
        updateParams { it.withExperience(type ?: VacancyExperienceType.EXP_0) }
    }

    override fun setWorkExperienceOther(text: CharSequence?) {
        // The custom experience value goes through the same withExperience helper, passed as the
        // named otherWorkExperience argument.
        updateParams { it.withExperience(otherWorkExperience = text.toTrimmedStringOrNull()?.toIntOrNull()) }
    }

    override fun setEducation(model: EducationLevelModel?) {
        updateParams { it.copy(education = model) }
    }

    override fun clickEducationalSpecialtyButton() {

        // Only the name of the chosen speciality is stored in the params.
        navigationManager.showSpecialitySingleSelectDialog(
            selectedItem = null,
            onSelectedItem = { actionResult ->
                updateParams { it.copy(educationSpeciality = actionResult.name) }
            }
        )
    }

    override fun setAcademicDegree(type: AcademicDegreeType?) {
        updateParams { it.copy(academicDegree = type) }
    }

    override fun setRequirements(text: CharSequence?) {
        // Any manual edit marks the requirements as no longer generated.
        updateParams { it.copy(isRequirementsChanged = false, requirements = text.toTrimmedStringOrNull()) }
    }

    override fun setScheduleType(type: ScheduleType?) {
        // A cleared schedule choice falls back to FULL.
        updateParams { it.copy(scheduleType = type ?: ScheduleType.FULL) }
    }

    override fun setScheduleTypeComment(text: CharSequence?) {
        updateParams { it.copy(scheduleTypeComment = text.toTrimmedStringOrNull()) }
    }

    override fun clickShiftTypesButton() {
        navigationManager.showShiftTypeMultiSelectDialog(
            selectedItems = params.shiftTypes,
            onSelectedItems = { actionResult ->
                updateParams { it.copy(shiftTypes = actionResult) }
            }
        )
    }

    override fun setBusyType(type: BusyType?) {
        updateParams { it.copy(busyType = type) }
    }

    override fun setWorkingConditions(type: WorkingConditionType?) {
        updateParams { it.copy(workingCondition = type) }
    }

    override fun setBenefitDetails(text: CharSequence?) {
        updateParams { it.copy(benefitDetails = text.toTrimmedStringOrNull()) }
    }

    override fun setTrainingDays(text: CharSequence?) {
        // Unlike the salary fields, empty or invalid input here becomes 0 rather than null. The
        // same applies to retrainingGrantValue.
        updateParams { it.copy(trainingDays = text.toTrimmedStringOrNull()?.toIntOrNull() ?: 0) }
    }

    override fun setRetrainingGrantValue(text: CharSequence?) {
        updateParams { it.copy(retrainingGrantValue = text.toTrimmedStringOrNull()?.toIntOrNull() ?: 0) }
    }

    override fun clickContactInformationHelpButton() {
        navigationManager.showHintDialog(
            title = resourcesRepo.getString(R.string.contact_information),
            text = when {
                // isPermanent is checked before isShortJob. If neither is set, the dialog gets an
                // empty text.
                params.isPermanent() -> resourcesRepo.getString(com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_contact_information_help)
                params.isShortJob -> resourcesRepo.getString(com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_contact_information_short_job_help)
                else -> ""
            }
        )
    }

    override fun setContactPerson(text: CharSequence?) {
        updateParams { it.copy(contactPerson = text.toTrimmedStringOrNull()) }
    }

    override fun setPhone(text: CharSequence?) {
        // The phone number is merged into the contact list with addOrReplace. When the trimmed
        // text is null, the contact is built with empty content. setEmail does the same for EMAIL.
        val phoneModel = ContactModel(
            type = ContactType.PHONE,
            value = text.toTrimmedStringOrNull().orEmpty()
        )

        updateParams {
            it.copy(
                contacts = it.contacts.addOrReplace(phoneModel)
            )
        }
    }

    override fun setEmail(text: CharSequence?) {
        val emailModel = ContactModel(
            type = ContactType.EMAIL,
            value = text.toTrimmedStringOrNull().orEmpty()
        )

        updateParams {
            it.copy(
                contacts = it.contacts.addOrReplace(emailModel)
            )
        }
    }

    override fun setDetailedInfoAgreement(isChecked: Boolean) {
        updateParams { it.copy(detailedInfoAgreement = isChecked) }
    }

    override fun onModelCreatedSuccess(model: VacancyModel) {
        // The success event is logged before the base class handles the created model.
        Analytics.logEvent(Analytics.Event.MA_SUCCESS_CREATE_VACANCY)
        super.onModelCreatedSuccess(model)
    }

    /**
     * The register function is passed on to the photo use case, which uses it to create the
     * launcher that clickTaskPhotoAddButton depends on.
     */
    fun setActivityResultLauncher(
        register: ((ActivityResultContract<Intent, ActivityResult>, ActivityResultCallback<ActivityResult>) -> ActivityResultLauncher<Intent>)
    ) {
        updatePhotoUseCase.create(register)
    }

    fun getAdapter(): DelegateListAdapter {
        return adapterHelper.adapter
    }

    /**
     * Shared by the typical position dialog and the automatic name-based lookup.
     */
    internal fun setTypicalPosition(model: TypicalPositionModel?) {
        updateParams { it.copy(typicalPosition = model) }
    }

    /**
     * combineLatest waits until all six sources have emitted once, then rebuilds the items on any
     * change. The error field id is also handed to the helper as a side effect. The 500 ms
     * debounce merges bursts, so several keystrokes within half a second cause only one submitList
     * call.
     */
    private fun observeAdapterItems(): Observable<List<Any>> {
        return Observable
            .combineLatest(
                observeParams(),
                isMetroEnabledSubject,
                observeRecommendedSkills(),
                observeMedianSalary(),
                observeShowReadyButtonProgress(),
                observeErrorFieldId()
                    .doOnNext(adapterHelper::smoothScrollToFieldId),
                adapterHelper::getAdapterItems
            )
            .debounce(500, TimeUnit.MILLISECONDS)
    }

    /**
     * Lookups run only for a non-null name that differs from the last one looked up.
     * switchMapCompletable drops an unfinished lookup when a newer name arrives. For example,
     * typing "Dri" and then "Driver" within 500 ms triggers only one lookup, for "Driver".
     */
    private fun observeGetVacancyNames(): Completable {
        return observeParams()
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.name != null }
            .distinctUntilChanged { it -> it.name }
            .switchMapCompletable { vacancyParams ->
                getVacancyNamesUseCase(
                    vacancyParams.name.orEmpty(),
                    adapterHelper::setVacancyNames,
                    Timber::e
                )
            }
    }

    /**
     * Uses the same trigger as the name suggestions. Because a match is written through
     * setTypicalPosition, each new name can replace a typical position the user picked by hand.
     */
    private fun observeGetTypicalPosition(): Completable {
        return observeParams()
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.name != null }
            .distinctUntilChanged { it -> it.name }
            .switchMapCompletable { vacancyParams ->
                getTypicalPositionUseCase(
                    vacancyParams.name,
                    ::setTypicalPosition,
                    Timber::e
                )
            }
    }

    /**
     * The lookup reruns whenever the address changes, as a new region clears it. The first params
     * emission always passes distinctUntilChanged, and each result is pushed into
     * isMetroEnabledSubject for the item stream.
     */
    private fun observeGetMetroEnabled(): Completable {
        return observeParams()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { it -> it.address }
            .switchMapCompletable { params ->
                getMetroEnabledUseCase(
                    address = params.address,
                    isMetroEnabledSubject::onNext,
                    Timber::e
                )
            }
    }

}
