/*
 * Backs the dialog that edits one certificate of the candidate profile. The model passed in is set
 * at construction, and each setter replaces it through updateModel with a modified copy. Save and
 * remove turn the edited model into a new CertificatesParams and send it through
 * UpdateProfileUseCase. On success the dialog closes and returns the updated certificates under
 * NAVIGATION_RESULT_KEY. Validation failures mark the bad fields and show a toast, and all other
 * errors go to ErrorsProcessor.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import com.melrazo.candidate.profile.domain.models.CertificatesParams
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.extension.showProfileCertificateHintDialog
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.normalize
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.disposables.Disposable
import java.util.Date

class ProfileCertificateViewModel(
    private val certificatesParams: CertificatesParams,
    model: CertificateProfileModel,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase
) : BaseDialogViewModel<CertificateProfileModel>() {

    /**
     * Computed once, on the first date-picker click, by blocking on the local user lookup, and
     * null when userRvr or its birthday is null. It is both the picker's minimum and a bound
     * passed to normalize.
     */
    private val userBirthday by lazy { usersRepo.getSelfLocalUser().blockingGet().userRvr?.birthday }

    /**
     * Kept so that each new save or remove disposes the request still running, which leaves at
     * most one update in flight.
     */
    private var updateProfileDisposable: Disposable? = null

    /**
     * Shows the save button as busy; postValue lets the use case report progress from any thread.
     */
    private val _isSaveButtonProgress = MutableLiveData(false)
    val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress

    init {
        setModel(model = model)
    }

    override fun clickRemoveButton() {
        // A certificate without an id was never saved to the profile, so removing it just closes
        // the dialog; otherwise the certificate list without this entry is sent.
        modelValue?.let { model ->
            if (model.id == null) navigationManager.navigateBack()
            else requestUpdateProfile(
                params = certificatesParams.remove(model),
                onProgress = _isSaveButtonProgress::postValue,
                onSuccess = {
                    navigationManager.navigateBackWithResult(
                        key = NAVIGATION_RESULT_KEY,
                        result = it.certificates
                    )
                }
            )
        }
    }

    override fun clickSaveButton() {
        modelValue?.let { model ->
            requestUpdateProfile(
                params = certificatesParams.addOrReplace(model),
                onProgress = _isSaveButtonProgress::postValue,
                onSuccess = {
                    navigationManager.navigateBackWithResult(
                        key = NAVIGATION_RESULT_KEY,
                        result = it.certificates
                    )
                }
            )
        }
    }

    fun clickHelpButton() {
        navigationManager.showProfileCertificateHintDialog()
    }

    fun setCertificateOfIndependentAssessment(isChecked: Boolean) {
        updateModel { it.copy(isCertificateOfIndependentAssessmentChecked = isChecked) }
    }

    fun setRegistrationNumber(text: CharSequence) {
        // The text is trimmed, and a null from toTrimmedStringOrNull leaves no registration number
        // in the model.
        updateModel { it.copy(registrationNumber = text.toTrimmedStringOrNull()) }
    }

    fun clickDateOfIssueButton() {
        // The issue date is limited to between the user's birthday and today, and the picked date
        // is normalized against those same two bounds before it is stored.
        resourcesRepo.showDatePickerDialog(
            date = modelValue?.issueDate,
            minDate = userBirthday,
            maxDate = Date(),
            onSelectedDate = { selectedDate ->
                val normalDate = selectedDate.normalize(userBirthday, Date())
                updateModel { it.copy(issueDate = normalDate) }
            }
        )
    }

    fun clickClearButton() {
        // The cleared copy is stored and also posted as ClearModel, so the view resets its inputs
        // to match.
        modelValue?.withClearData()?.let { model ->
            setModel(model = model)
            postAction(action = BaseDialogAction.ClearModel(model = model))
        }
    }

    /**
     * Requests to update profile.
     *
     * @param params the data for change in profile.
     * @param onProgress the onProgress callback.
     * @param onSuccess the onSuccess callback.
     * @param onError the onError callback.
     */
    private fun requestUpdateProfile(
        params: CertificatesParams,
        onProgress: (Boolean) -> Unit,
        onSuccess: (ProfileParams) -> Unit,
        onError: (Throwable) -> Unit = this::processThrowable
    ) {
        updateProfileDisposable?.dispose()
        // subscribeUntilCleared ties the request to this view model's lifetime; failures go to
        // onError, which is processThrowable by default.
        updateProfileDisposable = updateProfileUseCase(
            params = params,
            onProgress = onProgress,
            onSuccess = onSuccess
        ).subscribeUntilCleared(onError = onError)
    }

    private fun processThrowable(throwable: Throwable) {
        when (throwable) {
            is ValidationFieldsException -> {
                // fieldIds tell the view which inputs to mark as invalid, and the toast reports
                // that required fields are missing.
                postAction(action = BaseDialogAction.DrawErrorFields(fieldIds = throwable.fieldIds))
                resourcesRepo.showRequiredFieldsErrorToast()
            }
            else -> ErrorsProcessor.processThrowable(resourcesRepo, throwable)
        }
    }

    companion object {
        /**
         * The caller must listen with this same key to receive the updated certificate list.
         */
        val NAVIGATION_RESULT_KEY = ProfileCertificateViewModel::class.simpleName.toString()
    }

}
