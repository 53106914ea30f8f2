/*
 * Backs an edit dialog for a candidate's medical documents, driving licences and other-documents
 * text. Each setter replaces the model with a changed copy via updateModel, and the clear action
 * resets it. Saving reads the current model once, passes it to the profile update use case,
 * mirrors its progress into a LiveData flag and, on success, navigates back with the saved
 * other-documents text.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.OtherDocumentsParams
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showDriveLicenseDialog
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.disposables.Disposable

class ProfileOtherDocumentsViewModel(
    params: OtherDocumentsParams,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase
) : BaseDialogViewModel<OtherDocumentsParams>() {

    /**
     * Seeds the model from the constructor params; Kotlin runs this before the fields declared
     * below are initialised, so it must not touch them.
     */
    init {
        setModel(params)
    }

    /**
     * Starts false so no progress shows until a save begins; the view sees it only read-only
     * through isSaveButtonProgress.
     */
    private val mutableSaveButtonProgress = MutableLiveData<Boolean>(false)
    val isSaveButtonProgress = mutableSaveButtonProgress as LiveData<Boolean>

    private var updateProfileDisposable: Disposable? = null

    override fun clickSaveButton() {
        requestUpdateProfile(
            onProgress = {
                mutableSaveButtonProgress.postValue(it)
            },
            onSuccess = {
                navigationManager.navigateBackWithResult(result = it.otherDocuments)
            }
        )
    }

    fun setMedicalBook(isChecked: Boolean) {
        updateModel {
            it.copy(
                medicalDocuments = it.medicalDocuments.update(MedicalDocumentType.MEDICAL_BOOK, isChecked)
            )
        }
    }

    fun setMedicalCertificate(isChecked: Boolean) {
        updateModel {
            it.copy(
                medicalDocuments = it.medicalDocuments.update(MedicalDocumentType.MEDICAL_CERTIFICATE, isChecked)
            )
        }
    }

    fun setMedicalCertificateText(text: CharSequence) {
        updateModel {
            // Stored trimmed, as with the other-documents text.
            it.copy(medicalCertificate = text.toTrimmedString())
        }
    }

    fun clickDriverLicense() {
        // With no model yet, the dialog opens with an empty selection; its callback writes the
        // chosen types back into the model.
        val types = getModelValue()?.driveLicenses ?: setOf()
        navigationManager.showDriveLicenseDialog(DriveLicenseUiModel(types)) {
            updateModel { model -> model.copy(driveLicenses = it.types) }
        }
    }

    fun setOtherDocuments(text: CharSequence) {
        updateModel {
            it.copy(otherCertificates = text.toTrimmedString())
        }
    }

    fun clickClearButton() {
        // Does nothing when no model is set; otherwise the cleared copy becomes the model and is
        // posted so the view can reset its inputs.
        getModelValue()?.withClearData()?.let {
            setModel(it)
            postAction(BaseDialogAction.ClearModel(it))
        }
    }

    private fun requestUpdateProfile(
        onProgress: (isProgress: Boolean) -> Unit,
        onSuccess: (profile: ProfileParams) -> Unit,
        onError: (error: Throwable) -> Unit = { processThrowable(it) }
    ) {
        // Disposing the earlier request first leaves only the latest save running. firstOrError
        // takes the model once instead of re-sending on every later edit.
        updateProfileDisposable?.dispose()
        updateProfileDisposable = observeModel().firstOrError()
            .flatMapCompletable { updateProfileUseCase(it, onProgress, onSuccess) }
            .subscribeUntilCleared(onError = onError)
    }

    private fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

}
