/*
 * Holds a dialog's OtherDocumentsModel and changes it only through updateModel with copied
 * instances, so every edit reaches the base class's observeModel stream. The medical document
 * setters either replace the whole set or change one entry, the text setters store trimmed text,
 * and the driver license choice goes through a navigation dialog whose callback writes the chosen
 * types back. When built with showErrorFields, the view model also watches the model for its whole
 * lifetime and asks the dialog to redraw the error fields.
 */
package com.melrazo.core.presentation.viewmodel

import com.melrazo.core.data.network.enums.MedicalDocumentType.MEDICAL_BOOK
import com.melrazo.core.data.network.enums.MedicalDocumentType.MEDICAL_CERTIFICATE
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.extension.showDriveLicenseDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class OtherDocumentsViewModel(

    model: OtherDocumentsModel,
    showErrorFields: Boolean,

    appRepo: AppRepo,
    private val navigationManager: NavigationManager

) : BaseDialogViewModel<OtherDocumentsModel>() {

    /**
     * Read once from appRepo during construction; appRepo itself is not kept as a field.
     */
    val appType: AppType
    //region Private

    init {
        appType = appRepo.getAppType()

        // The starting model is installed before the error-field observer is subscribed.
        setModel(model)

        if (showErrorFields) {
            // Lives until the view model is cleared; without showErrorFields no DrawErrorFields
            // action is ever posted.
            observePostErrorFieldIds()
                .subscribeUntilCleared()
        }
    }

    //endregion
    //region Functions

    fun setMedicalBookChecked() {
        // Replaces the whole set, so a checked certificate is dropped and only MEDICAL_BOOK
        // remains.
        updateModel { copy(medicalDocuments = setOf(MEDICAL_BOOK)) }
    }

    fun setMedicalCertificateChecked() {
        updateModel { copy(medicalDocuments = setOf(MEDICAL_CERTIFICATE)) }
    }

    fun setMedicalBook(isChecked: Boolean) {
        // Unlike setMedicalBookChecked, this passes the current set through update with the flag,
        // so other entries are carried along.
        updateModel { copy(medicalDocuments = medicalDocuments.update(MEDICAL_BOOK, isChecked)) }
    }

    fun setMedicalCertificate(isChecked: Boolean) {
        updateModel { copy(medicalDocuments = medicalDocuments.update(MEDICAL_CERTIFICATE, isChecked)) }
    }

    /**
     * This overload sets the free-text medicalCertificate field, not the medicalDocuments set.
     */
    fun setMedicalCertificate(text: CharSequence?) {
        updateModel { copy(medicalCertificate = text.toTrimmedStringOrNull()) }
    }

    fun clickDriverLicense() {
        // The dialog starts from the current license types, or an empty set when no model is held
        // yet; its result replaces driverLicense.
        navigationManager.showDriveLicenseDialog(
            DriveLicenseUiModel(modelValue?.driverLicense ?: emptySet())
        ) { model -> updateModel { copy(driverLicense = model.types) } }
    }

    fun setOtherDocuments(text: CharSequence?) {
        updateModel { copy(certs = text.toTrimmedStringOrNull()) }
    }

    //endregion
    //region RX Private

    // Waits for edits to settle before asking the dialog to redraw the error fields
    private fun observePostErrorFieldIds(): Completable = observeModel()
        .debounce(500, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .map(OtherDocumentsModel::getErrorFieldIds)
        .doOnNext { postAction(BaseDialogAction.DrawErrorFields(it)) }
        .ignoreElements()
        .onErrorComplete()

    //endregion
}
