/*
 * Backs a dialog that edits a candidate's basic profile details: photo, state region and home
 * city, phone and email contacts, social networks, messengers and a Skillsnet contact. Every edit
 * builds a new immutable BasicInformationParams from the current one and stores it through the
 * base dialog model, so the view only observes that single model. Pickers and bottom sheets are
 * opened through NavigationManager and report their choices back through callbacks. Photo picking
 * goes through UpdatePhotoUseCase, which receives an activity-result registration function from
 * setActivityResultLauncher. Saving takes one snapshot of the model, sends it to
 * UpdateProfileUseCase, and on success navigates back with the saved basic information.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.BasicInformationParams
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.doOnProgress
import com.melrazo.core.extension.showChangeImageBottomSheet
import com.melrazo.core.extension.showMessengersDialog
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.showSocialNetworksDialog
import com.melrazo.core.extension.showSubRegionSingleSelectDialog
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.disposables.Disposable

class ProfileBasicInformationViewModel(
    params: BasicInformationParams,
    private val profileRepo: ProfileRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updatePhotoUseCase: UpdatePhotoUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
) : BaseDialogViewModel<BasicInformationParams>() {
    companion object {
        /**
         * The saved basic information is returned under this key, the class's simple name, so the
         * receiving screen must read its result with this same constant.
         */
        val NAVIGATION_RESULT_KEY = ProfileBasicInformationViewModel::class.simpleName.toString()
    }

    /**
     * Starts enabled and is posted as false only while a Skillsnet lookup is in progress, which
     * keeps the toggle from being switched again during the request.
     */
    private val _isSkillsnetEnabled = MutableLiveData(true)
    val isSkillsnetEnabled: LiveData<Boolean> = _isSkillsnetEnabled

    private val _isSaveButtonProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress

    /**
     * Each request disposes its previous subscription first, so only the latest lookup or save can
     * deliver a result.
     */
    private var getSkillsnetProfileDisposable: Disposable? = null
    private var updateProfileDisposable: Disposable? = null

    init {
        // The model has to be seeded before any updateModel call, because every setter below
        // derives its new value from the current one.
        setModel(params)
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the photo use case release whatever it set up in create once the view model is
        // gone.
        updatePhotoUseCase.destroy()
    }

    /**
     * Progress goes to the save button's LiveData, and errors fall through to processThrowable,
     * where validation failures mark the offending fields.
     */
    override fun clickSaveButton() {
        requestUpdateProfile(
            onProgress = _isSaveButtonProgress::postValue,
            onSuccess = { params ->
                navigationManager.navigateBackWithResult(
                    NAVIGATION_RESULT_KEY,
                    params.basicInformation
                )
            }
        )
    }

    /**
     * The caller supplies the registration function, typically a Fragment or Activity
     * registerForActivityResult, and the use case builds its launcher from it.
     */
    fun setActivityResultLauncher(
        register: (
            contract: ActivityResultContract<Intent, ActivityResult>,
            callback: ActivityResultCallback<ActivityResult>
        ) -> ActivityResultLauncher<Intent>
    ) = updatePhotoUseCase.create(register)

    fun clickPhotoButton() {
        // A missing model counts as not visible, so the change bottom sheet opens rather than the
        // picker.
        if (getModelValue()?.isUploadPhotoButtonVisible == true) {
            clickUploadPhotoButton()
        } else {
            clickChangePhotoButton()
        }
    }

    fun clickUploadPhotoButton() {
        updatePhotoUseCase(onSuccess = this::setPhotoUri)
    }

    fun clickChangePhotoButton() {
        // Delete calls setPhotoUri with its default null, which removes the current photo.
        navigationManager.showChangeImageBottomSheet(
            onUpdateImageButtonClick = this::clickUploadPhotoButton,
            onDeleteImageButtonClick = { setPhotoUri() }
        )
    }

    fun clickStateRegionButton() {
        navigationManager.showRegionSingleSelectDialog(
            model = getModelValue()?.stateRegion,
            onUpdatedModel = { model -> updateModel { it.withStateRegion(model) } }
        )
    }

    fun clickHomeCityButton() {
        // A home city can only be picked inside a chosen state region, so this does nothing until
        // a region is set.
        getModelValue()?.stateRegion?.let { region ->
            navigationManager.showSubRegionSingleSelectDialog(
                region = region,
                subRegion = getModelValue()?.homeCity,
                onUpdatedModel = { model -> updateModel { it.copy(homeCity = model) } }
            )
        }
    }

    /**
     * Input is trimmed before storing, and contacts.update swaps in the edited phone entry while
     * keeping the other contacts.
     */
    fun setPhone(text: CharSequence) = updateModel {
        it.copy(contacts = it.contacts.update(
            it.contacts.phone.copy(
                value = text.toTrimmedString(),
            )
        ))
    }

    fun setPhonePreferred(isChecked: Boolean) = updateModel {
        it.copy(contacts = it.contacts.update(
            it.contacts.phone.copy(
                preferred = isChecked,
            )
        ))
    }

    fun setEmail(text: CharSequence) = updateModel {
        it.copy(contacts = it.contacts.update(
            it.contacts.email.copy(
                value = text.toTrimmedString(),
            )
        ))
    }

    fun setEmailPreferred(isChecked: Boolean) = updateModel {
        it.copy(contacts = it.contacts.update(
            it.contacts.email.copy(
                preferred = isChecked,
            )
        ))
    }

    fun clickSocialNetworksButton() {
        navigationManager.showSocialNetworksDialog(
            models = getModelValue()?.socialNetworks.orEmpty(),
            onUpdatedModels = { items -> updateModel { it.withSocialNetworks(items) } }
        )
    }

    fun clickMessengersButton() {
        navigationManager.showMessengersDialog(
            models = getModelValue()?.messengers.orEmpty(),
            onUpdatedModels = { items -> updateModel { it.withMessengers(items) } }
        )
    }

    /**
     * Checking starts a remote lookup whose result becomes the Skillsnet contact, while unchecking
     * clears it at once with no request.
     */
    fun setShowSkillsnetCheckedChanged(isChecked: Boolean) =
        if (isChecked) {
            getSkillsnetProfile(onSuccess = this::setSkillsnetContact)
        } else {
            setSkillsnetContact(null)
        }

    fun clickClearButton() {
        // withClearData receives deleteUri so that a stored photo file is removed along with the
        // cleared fields.
        getModelValue()
            ?.withClearData(onDeleteUri = updatePhotoUseCase::deleteUri)
            ?.let { params ->
                setModel(params)
                // After setModel, ClearModel is posted so the view can reset its input widgets,
                // which are not redrawn by the model update alone.
                postAction(BaseDialogAction.ClearModel(params))
            }
    }

    /**
     * A null uri means the photo is removed, and deleteUri is handed over so the model can discard
     * the file it replaces.
     */
    internal fun setPhotoUri(photoUri: Uri? = null) {
        updateModel { params -> params.withPhotoUri(
            uri = photoUri,
            onDeleteUri = updatePhotoUseCase::deleteUri
        ) }
    }

    internal fun setSkillsnetContact(skillsnetContact: ContactModel?) {
        // If no model is set yet, the contact is silently dropped.
        getModelValue()?.withSkillsnet(skillsnetContact)?.let(::setModel)
    }

    private fun getSkillsnetProfile(
        onSuccess: (ContactModel?) -> Unit,
        onError: (Throwable) -> Unit = { processThrowable(it) },
    ) {
        // Without this, a quick uncheck and recheck could let an older response overwrite the
        // newer state.
        getSkillsnetProfileDisposable?.dispose()
        getSkillsnetProfileDisposable = profileRepo.getSkilsNetProfile()
            .doOnProgress { _isSkillsnetEnabled.postValue(!it) }
            .doOnSuccess(onSuccess)
            // A failed lookup clears the Skillsnet contact before the error is handled
            .doOnError { onSuccess(null) }
            .subscribeUntilCleared(onError = onError)
    }

    private fun requestUpdateProfile(
        onProgress: (Boolean) -> Unit,
        onSuccess: (ProfileParams) -> Unit,
        onError: (Throwable) -> Unit = { processThrowable(it) },
    ) {
        updateProfileDisposable?.dispose()
        updateProfileDisposable = observeModel()
            .firstOrError()
            .flatMapCompletable { params ->
                updateProfileUseCase(params, onProgress, onSuccess)
            }.subscribeUntilCleared(onError = onError)
    }

    private fun processThrowable(throwable: Throwable) {
        // A validation failure both highlights the listed field ids and shows a required-fields
        // toast, and every other error goes to the shared ErrorsProcessor.
        when (throwable) {
            is ValidationFieldsException -> {
                postAction(BaseDialogAction.DrawErrorFields(throwable.fieldIds))
                resourcesRepo.showRequiredFieldsErrorToast()
            }
            else -> ErrorsProcessor.processThrowable(resourcesRepo, throwable)
        }
    }
}
