/*
 * Edits a child's profile inside a dialog by keeping a ChildProfileModel and replacing it through
 * updateModel with a changed copy on every text change, picker choice or checkbox toggle. Date
 * pickers and the showZagsDialog chooser send their choice back through callbacks that write into
 * the same model. Save returns the current model to the caller under NAVIGATION_RESULT_KEY with
 * RESULT_UPDATED_MODEL_KEY and closes the dialog. Remove returns it with RESULT_REMOVED_MODEL_KEY,
 * but only for a model that is not new, and closes the dialog. The init block seeds the model, so
 * the getters have a value before the first edit.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.domain.models.ChildProfileModel
import com.melrazo.candidate.profile.extension.showZagsDialog
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import java.util.Calendar
import java.util.Date

class ChildDetailsViewModel(
    model: ChildProfileModel,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<ChildProfileModel>() {
    companion object {
        /**
         * The result key comes from the class's simple name, so the screen that receives the
         * result has to listen with this same constant.
         */
        val NAVIGATION_RESULT_KEY = ChildDetailsViewModel::class.simpleName.toString()
        const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"
    }

    /**
     * When there is no current model, nothing is sent and the dialog does not navigate back.
     */
    override fun clickRemoveButton() {
        getModelValue()?.let {
            navigationManager.apply {
                // A child that is still new is never reported as removed, so the caller has
                // nothing to delete and the dialog just closes.
                if (it.isNew.not()) {
                    sendResultBundle(
                        key = NAVIGATION_RESULT_KEY,
                        RESULT_REMOVED_MODEL_KEY to it
                    )
                }
                navigateBack()
            }
        }
    }

    override fun clickSaveButton() {
        getModelValue()?.let {
            navigationManager.apply {
                sendResultBundle(
                    key = NAVIGATION_RESULT_KEY,
                    RESULT_UPDATED_MODEL_KEY to it
                )
                navigateBack()
            }
        }
    }

    // [Region] Last name
    fun setLastName(text: CharSequence?) {
        // The text is stored after toTrimmedString, so surrounding whitespace never reaches the
        // model.
        updateModel { it.copy(lastName = text.toTrimmedString()) }
    }
    // [EndRegion]

    // [Region] First name
    fun setFirstName(text: CharSequence?) {
        updateModel { it.copy(firstName = text.toTrimmedString()) }
    }
    // [EndRegion]

    // [Region] Middle name
    fun setMiddleName(text: CharSequence?) {
        updateModel { it.copy(middleName = text.toTrimmedString()) }
    }
    // [EndRegion]

    // [Region] Birthday
    fun clickBirthdayButton() {
        // The earliest date is today shifted back 18 years and the latest is today; for example,
        // on some day of year Y, the earliest allowed pick is the same day of year Y minus 18.
        resourcesRepo.showDatePickerDialog(
            titleResId = R.string.dialog_fragment_child_details_birthday_hint,
            date = getModelValue()?.birthday,
            minDate = Date().update { add(Calendar.YEAR, -18) },
            maxDate = Date()
        ) {
            // The picked date replaces only the birthday; the lambda's course parameter is the
            // current model.
            updateModel { course ->
                course.copy(birthday = it)
            }
        }
    }
    // [EndRegion]

    // [Region] Act number
    fun setActNumber(text: CharSequence?) {
        updateModel { it.copy(actNumber = text.toTrimmedString()) }
    }
    // [EndRegion]

    // [Region] Certificate date
    fun clickCertificateDateButton() {
        // The certificate date is limited to the same 18-year window, which ends today.
        resourcesRepo.showDatePickerDialog(
            titleResId = R.string.dialog_fragment_child_details_certificate_date_hint,
            date = getModelValue()?.certificateDate,
            minDate = Date().update { add(Calendar.YEAR, -18) },
            maxDate = Date()
        ) {
            updateModel { course ->
                course.copy(certificateDate = it)
            }
        }
    }
    // [EndRegion]

    // [Region] Certificate authority
    fun clickCertificateAuthorityButton() {
        navigationManager.showZagsDialog(
            model = getModelValue()?.zags
        ) {
            // The chosen zags replaces the stored one, and the current zags is passed in so the
            // chooser opens on it.
            updateModel { course ->
                course.copy(zags = it)
            }
        }
    }

    fun setCertificateAuthorityChecked(isChecked: Boolean) {
        // Checking the box clears zags, and unchecking it keeps the zags already stored, so
        // toggling on and then off loses the earlier zags.
        updateModel {
            it.copy(
                zags = if (isChecked) null else it.zags,
                isCertificateAuthorityChecked = isChecked
            )
        }
    }

    fun setCertificateAuthority(text: CharSequence?) {
        updateModel { it.copy(certificateAuthority = text.toTrimmedString()) }
    }
    // [EndRegion]

    init {
        // Setting the model at construction is what lets getModelValue return the passed profile
        // before any edit.
        setModel(model = model)
    }
}
