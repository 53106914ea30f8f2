/*
 * Backs the dialog that edits one recommendation in the candidate profile and saves or removes it
 * on the server. The model passed in is put into the dialog state at construction, and the setters
 * replace it with edited copies. Save and remove turn that model into new recommendation params
 * and send them through the profile update use case, which reports progress and, on success, the
 * updated profile. The dialog then closes and passes the updated recommendations back as its
 * result. Validation failures mark the bad fields, and other errors go to the shared error
 * handler.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel
import com.melrazo.candidate.profile.domain.models.RecommendationsParams
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.disposables.Disposable

class ProfileRecommendationViewModel(
        model: RecommendationProfileModel,
        private val recommendationsParams: RecommendationsParams,
        private val resourcesRepo: ResourcesRepo,
        private val navigationManager: NavigationManager,
        private val updateProfileUseCase: UpdateProfileUseCase,
) : BaseDialogViewModel<RecommendationProfileModel>() {

    /**
     * Holds the running update so that a new save or remove can cancel it first.
     */
    private var updateProfileDisposable: Disposable? = null

    // region LiveData Vars
    private val _isSaveButtonProgress = MutableLiveData(false)
    /**
     * True while an update request is in flight. The dialog observes it to show progress on the
     * save button.
     */
    val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress
    // endregion

    init {
        // Puts the model into the dialog state before any setter or button reads it through
        // getModelValue.
        setModel(model)
    }

    // region Click
    override fun clickRemoveButton() {
        val model = getModelValue() ?: return

        // A recommendation that was never saved has nothing to remove on the server
        if (model.id == null) {
            navigationManager.navigateBack()
            return
        }

        // Sends params built without this model. Progress is posted, so it can come from any
        // thread. On success, the dialog closes and returns the recommendations from the updated
        // profile.
        requestUpdateProfile(recommendationsParams.remove(model), _isSaveButtonProgress::postValue, { navigationManager.navigateBackWithResult(result = it.recommendations) })
    }

    override fun clickSaveButton() {
        val model = getModelValue() ?: return
        // Saving builds params with this model added, or with it replacing an existing entry, and
        // closes the dialog the same way as removing.
        requestUpdateProfile(recommendationsParams.addOrReplace(model), _isSaveButtonProgress::postValue, { navigationManager.navigateBackWithResult(result = it.recommendations) })
    }

    fun setPersonalDataRecommenderConsent(isChecked: Boolean) = updateModel { it.copy(personalDataRecommenderConsent = isChecked) }

    /**
     * Text fields are trimmed before storing, so a value that is only spaces is stored as an empty
     * string.
     */
    fun setFio(text: CharSequence) = updateModel { it.copy(fio = text.toTrimmedString()) }

    fun setPosition(text: CharSequence) = updateModel { it.copy(position = text.toTrimmedString()) }

    fun setContacts(text: CharSequence) = updateModel { it.copy(contacts = text.toTrimmedString()) }

    fun clickClearButton() {
        // Replaces the state with the cleared copy and posts a ClearModel action carrying that
        // copy. Nothing happens when there is no model yet.
        getModelValue()?.withClearData()?.let {
            setModel(it)
            postAction(BaseDialogAction.ClearModel(it))
        }
    }
    // endregion

    // region Server Request
    private fun requestUpdateProfile(
            params: RecommendationsParams,
            onProgress: (Boolean) -> Unit,
            onSuccess: (ProfileParams) -> Unit,
            onError: (Throwable) -> Unit = ::processThrowable,
    ) {
        // Disposing first means a second tap cannot leave two updates running whose callbacks both
        // fire.
        updateProfileDisposable?.dispose()
        updateProfileDisposable = updateProfileUseCase(params, onProgress, onSuccess).subscribeUntilCleared(onError = onError)
    }
    // endregion

    // region Error
    private fun processThrowable(throwable: Throwable) {
        // Field validation errors highlight the listed field ids and show the required-fields
        // toast instead of going to the generic error handler.
        if (throwable is ValidationFieldsException) {
            postAction(BaseDialogAction.DrawErrorFields(throwable.fieldIds))
            resourcesRepo.showRequiredFieldsErrorToast()
            return
        }
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }
    // endregion
}
