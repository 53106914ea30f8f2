/*
 * Backs a form for a short-job vacancy's task details. It keeps a TaskInformationModel and
 * replaces it with an updated copy through updateModel each time a field is typed or picked in a
 * dialog, then returns it to the previous screen when the ready button is pressed. Startup sets
 * the model, loads three option lists into LiveData and starts Rx observers: one checks metro
 * availability whenever the address changes, and an optional one re-posts the model as an
 * error-display action once edits settle. Photo picking runs through updatePhotoUseCase, which is
 * created from the view's launcher registration and destroyed in onCleared.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.usecase.GetMetroEnabledUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.vacancy.TaskInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.plusDays
import com.melrazo.core.extension.showMetroDialog
import com.melrazo.core.extension.showPhotoPreviewDialog
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showSocialProtectedDialog
import com.melrazo.core.extension.showStreetDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VacancyTaskInformationViewModel(
    model: TaskInformationModel,
    showErrorFields: Boolean,
    professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val updatePhotoUseCase: UpdatePhotoUseCase,
    private val getMetroEnabledUseCase: GetMetroEnabledUseCase,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<TaskInformationModel>() {

    /**
     * Work-type choices from professionsRepo.getShortJobBusyKinds, posted once on success; on
     * failure nothing is posted and the list stays unset.
     */
    private val _shortTaskTypes = MutableLiveData<List<TypeModel>>()
    val shortTaskTypes: LiveData<List<TypeModel>> = _shortTaskTypes

    private val _shortJobCategories = MutableLiveData<List<TypeModel>>()
    val shortJobCategories: LiveData<List<TypeModel>> = _shortJobCategories

    private val _shortPaymentMethods = MutableLiveData<List<TypeModel>>()
    val shortPaymentMethods: LiveData<List<TypeModel>> = _shortPaymentMethods

    /**
     * Set only by observeGetMetroEnabled, so it stays unset until an address has been observed and
     * looked up.
     */
    private val _isMetroEnabled = MutableLiveData<Boolean>()
    val isMetroEnabled: LiveData<Boolean> = _isMetroEnabled

    /**
     * setModel runs first so the model-based observers started below begin from the passed-in
     * model.
     */
    init {
        setModel(model)

        // region Forms
        professionsRepo.getShortJobBusyKinds()
            .doOnSuccess(_shortTaskTypes::postValue)
            .subscribeUntilCleared()

        professionsRepo.getShortJobCategories()
            .doOnSuccess(_shortJobCategories::postValue)
            .subscribeUntilCleared()

        professionsRepo.getPaymentMethods()
            .doOnSuccess(_shortPaymentMethods::postValue)
            .subscribeUntilCleared()
        // endregion

        // start rx observers
        observeGetMetroEnabled()                    .subscribeUntilCleared()
        // Without braces the if guards only the next statement, so error fields are posted only
        // when the screen was opened with showErrorFields.
        if(showErrorFields)
        observePostErrorFieldIds()                  .subscribeUntilCleared()
    }

    override fun onCleared() {
        super.onCleared()
       // Counterpart to updatePhotoUseCase.create in setActivityResultLauncher, releasing the
       // photo flow with the view model.
       updatePhotoUseCase.destroy()
    }

    companion object {
        /**
         * The class's simple name, shared between the navigateBackWithResult call here and whoever
         * reads the result back.
         */
        val NAVIGATION_RESULT_KEY = VacancyTaskInformationViewModel::class.simpleName.toString()
    }

    override fun clickReadyButton() {
        // With no model set the elvis returns early, so the screen neither closes nor sends a
        // result.
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, getModelValue() ?: return)
    }

    /**
     * Passes the view's registration function to updatePhotoUseCase.create, which
     * clickTaskPhotoAddButton's photo flow relies on.
     */
    fun setActivityResultLauncher(
        register: (
            ActivityResultContract<Intent, ActivityResult>,
            ActivityResultCallback<ActivityResult>
        ) -> ActivityResultLauncher<Intent>
    ) = updatePhotoUseCase.create(register)

    fun setTaskName(value: CharSequence?) {
        updateModel { copy(name = value?.toTrimmedStringOrNull()) }
    }

    fun clickProfessionalSphere() {
        navigationManager.showProfSpheresSingleSelectDialog(
            getModelValue()?.professionalSphere
        ) { professionalSphere ->
            updateModel { copy(professionalSphere = professionalSphere) }
        }
    }

    /**
     * withShortJob updates one short-job field and leaves the other short-job values as they are.
     */
    fun setShortJobBusyKind(data: TypeModel?) {
        updateModel {
            withShortJob(busyKind = data)
        }
    }

    fun setShortJobCategory(data: TypeModel?) {
        updateModel {
            withShortJob(category = data)
        }
    }

    /**
     * Input that is not a whole number after trimming, such as "15.5" or "abc", makes toIntOrNull
     * return null, which clears salaryMin; " 1500 " stores 1500.
     */
    fun setSalaryMin(value: CharSequence?) =
        updateModel { copy(salaryMin = value?.toTrimmedStringOrNull()?.toIntOrNull()) }

    fun setPaymentMethod(data: TypeModel?) {
        updateModel {
            withShortJob(paymentMethod = data)
        }
    }

    fun setTaskDescription(value: CharSequence?) =
        updateModel { copy(additionalRequirements = value?.toTrimmedStringOrNull()) }

    /**
     * Each picked file is appended to the short job's photos as a new copy of the model; nothing
     * changes if the pick produces no callback.
     */
    fun clickTaskPhotoAddButton() {
        updatePhotoUseCase { filePath, fileName, fileType ->
            updateModel {
                copy(shortJob = shortJob.withAddedPhotos(filePath, fileName, fileType))
            }
        }
    }

    /**
     * The preview opens only when the tapped photo has a URL and the model has a photo URL list;
     * otherwise it returns silently.
     */
    fun clickTaskPhotoButton(data: VacancyShortJobPhotoModel) {
        navigationManager.showPhotoPreviewDialog(
            photoUrl = data.photoUrl ?: return,
            photoUrls = getModelValue()?.shortJob?.photosUrls ?: return
        )
    }

    fun clickTaskPhotoRemoveButton(data: VacancyShortJobPhotoModel) {
        updateModel {
            copy(shortJob = shortJob.withRemovedPhotos(data))
        }
    }

    /**
     * The picker's earliest date is now. The end date is kept only if it is later than start plus
     * one day; otherwise it becomes start plus one day. Example: start the 10th with end the 9th
     * gives end the 11th; with end the 15th it stays the 15th; with no end it becomes the 11th.
     */
    fun clickStartOfWork() {
        resourcesRepo.showDatePickerDialog(
            date = getModelValue()?.shortJob?.dateStart,
            minDate = Date()
        ) { date ->
            updateModel {
                withShortJob(
                    dateStart = date,

                    dateStop = shortJob.dateStop?.let {
                        if (it <= date.plusDays(1)) null else it
                    } ?: date.plusDays(1)
                )
            }
        }
    }

    /**
     * The picker opens only when a model with a short job exists. Its earliest date is the day
     * after the start, or tomorrow when no start is set.
     */
    fun clickEndOfWork() {
        getModelValue()?.shortJob?.let { shortJob ->
            resourcesRepo.showDatePickerDialog(
                date = shortJob.dateStop,
                minDate = shortJob.dateStart?.plusDays(1) ?: Date().plusDays(1)
            ) { date ->
                updateModel {
                    withShortJob(dateStop = date)
                }
            }
        }
    }

    fun setRemoteJob(isRemote: Boolean) =
        updateModel { withShortJob(isRemoteJob = isRemote) }

    fun clickRegionButton() {
        navigationManager.showRegionSingleSelectDialog(
            getModelValue()?.region
        ) { region ->
            updateModel { withRegion(region) }
        }
    }

    /**
     * The street dialog needs the region code, so with no region chosen the tap does nothing.
     */
    fun clickWorkAddressButton() {
        navigationManager.showStreetDialog(
            getModelValue()?.region?.code ?: return,
            getModelValue()?.address
        ) { address ->
            updateModel { copy(address = address) }
        }
    }

    fun setHouse(value: CharSequence?) {
        updateModel { copy(house = value?.toTrimmedStringOrNull()) }
    }


    /**
     * Like the address picker, this is scoped to the region code; when no metro is chosen it opens
     * with an empty selection.
     */
    fun clickMetroButton() {
        navigationManager.showMetroDialog(
            cityCode = getModelValue()?.region?.code ?: return,
            selectedItems = getModelValue()?.metro ?: listOf()
        ) { metro ->
            updateModel { copy(metro = metro) }
        }
    }


    fun setAddressAdditionalInfo(value: CharSequence?) =
        updateModel { copy(addressAdditionalInfo = value?.toTrimmedStringOrNull()) }

    /**
     * The dialog's result replaces the whole socialProtected list rather than adding to it.
     */
    fun clickSocialProtectedButton() {
        navigationManager.showSocialProtectedDialog(
            models = getModelValue()?.socialProtected ?: listOf()
        ) { type ->
            updateModel { copy(socialProtected = type) }
        }
    }

    fun setSocialProtectedOther(value: CharSequence?) =
        updateModel { copy(socialProtectedOther = value?.toTrimmedStringOrNull()) }

    fun setDisabilityGroup(data: DisabilityGroupsType?) =
        updateModel { copy(disabilityGroup = data) }

    /**
     * Waits until edits pause for 500 ms, then looks up metro only when the address differs from
     * the last one checked. switchMapCompletable drops a pending lookup when a newer address
     * arrives. Success posts to isMetroEnabled and errors are only logged, so a failed lookup
     * keeps the previous value.
     */
    private fun observeGetMetroEnabled() = observeModel()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged { model -> model.address }
        .switchMapCompletable { model ->
            getMetroEnabledUseCase(
                address = model.address,
                onSuccess = _isMetroEnabled::postValue,
                onError = Timber::d
            )
        }

    /**
     * Пост ошибочных полей
     */
    private fun observePostErrorFieldIds(): Completable = observeModel()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .map { model -> BaseDialogAction.ShowErrorModel(model) }
        .doOnNext(::postAction)
        .ignoreElements()
        .onErrorComplete()


}
