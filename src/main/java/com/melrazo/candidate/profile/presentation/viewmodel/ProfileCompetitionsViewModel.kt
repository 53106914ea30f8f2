/*
 * Backs the dialog that edits the competitions section of the profile, where the whole
 * CompetitionsParams is the model. Checkbox and text setters replace the model with modified
 * copies, and two buttons open information pages in the browser. Save reads the current model once
 * and sends it through UpdateProfileUseCase, then closes the dialog with the updated competitions
 * on success. Starting a new save disposes the previous one.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.CompetitionsParams
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.disposables.Disposable

class ProfileCompetitionsViewModel(
    params: CompetitionsParams,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase
) : BaseDialogViewModel<CompetitionsParams>() {

    private var updateProfileDisposable: Disposable? = null

    private val _isSaveButtonProgress = MutableLiveData(false)
    val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress

    init {
        setModel(model = params)
    }

    override fun clickSaveButton() {
        // No result key is given here, so the result goes back under navigateBackWithResult's
        // default key.
        requestUpdateProfile(
            onProgress = _isSaveButtonProgress::postValue,
            onSuccess = { navigationManager.navigateBackWithResult(result = it.competitions) }
        )
    }

    fun setAbilympicsParticipation(isChecked: Boolean) {
        updateModel { it.copy(abilympicsParticipation = isChecked) }
    }

    fun clickAbilympicsParticipationLink() {
        resourcesRepo.openBrowser(url = ABILYMPICS_LINK)
    }

    fun setVolunteersParticipation(isChecked: Boolean) {
        updateModel { it.copy(volunteersParticipation = isChecked) }
    }

    fun clickVolunteersParticipationLink() {
        resourcesRepo.openBrowser(url = DOBRO_RU_LINK)
    }

    fun setVolunteersLink(text: CharSequence) {
        // The text is trimmed, and a null from toTrimmedStringOrNull leaves no volunteers link in
        // the model.
        updateModel { it.copy(volunteersLink = text.toTrimmedStringOrNull()) }
    }

    fun clickClearButton() {
        // The cleared copy is stored and also posted as ClearModel, so the view resets its inputs
        // too.
        modelValue?.withClearData()?.let { model ->
            setModel(model = model)
            postAction(action = BaseDialogAction.ClearModel(model = model))
        }
    }

    /**
     * Requests to update profile.
     *
     * @param onProgress the onProgress callback.
     * @param onSuccess the onSuccess callback.
     * @param onError the onError callback.
     */
    private fun requestUpdateProfile(
        onProgress: (Boolean) -> Unit,
        onSuccess: (ProfileParams) -> Unit,
        onError: (Throwable) -> Unit = this::processThrowable
    ) {
        updateProfileDisposable?.dispose()
        // firstOrError takes only the model value that is current when save is pressed, which ends
        // the chain after one request. If no model were emitted, the resulting error reaches
        // onError in the same way as a failed update.
        updateProfileDisposable = observeModel().firstOrError().flatMapCompletable {
            updateProfileUseCase(
                params = it,
                onProgress = onProgress,
                onSuccess = onSuccess
            )
        }.subscribeUntilCleared(onError = onError)
    }

    private fun processThrowable(throwable: Throwable) {
        // Unlike the certificate dialog, this one gets no field highlighting for validation
        // errors; every failure goes to ErrorsProcessor.
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    companion object {
        /**
         * The link to open information about the Abilympics competitions.
         */
        private const val ABILYMPICS_LINK = "https://trudvsem.ru/information-pages/abilympics"

        /**
         * The link to open information about volunteering.
         */
        private const val DOBRO_RU_LINK = "https://dobro.ru"
    }

}
