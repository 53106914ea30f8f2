/*
 * Backs a dialog for adding, editing or removing one language entry on a candidate profile. On
 * creation it stores the edited model and loads the language list for the picker. The setters and
 * clear button change only the local model. Save and remove build a new LanguagesParams, send it
 * through UpdateProfileUseCase, show progress on the save button, and on success navigate back
 * with the updated languages as the result. Validation failures are shown on the dialog's fields,
 * and other errors go to the shared error processor.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.LanguagesParams
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.vacancy.LanguageLevelType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.disposables.Disposable

class ProfileLanguageViewModel(
    private val languagesParams: LanguagesParams,
    model: LanguageLevelModel,
    private val exclusionLanguageCodes: List<String>,
    private val professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase,
) : BaseDialogViewModel<LanguageLevelModel>() {

    /**
     * Filled only by requestGetLanguages with the filtered list, wrapped in a ContentEvent.
     */
    private val _languages = MutableLiveData<ContentEvent<List<LanguageModel>>>()
    val languages: LiveData<ContentEvent<List<LanguageModel>>>
        get() {
            return _languages
        }

    /**
     * The level choices are every LanguageLevelType entry and are never changed afterwards.
     */
    private val _levelTypes = MutableLiveData<List<LanguageLevelType>>(LanguageLevelType.entries.toList())
    val levelTypes: LiveData<List<LanguageLevelType>>
        get() {
            return _levelTypes
        }

    private val _isSaveButtonProgress = MutableLiveData(false)
    val isSaveButtonProgress: LiveData<Boolean>
        get() {
            return _isSaveButtonProgress
        }

    /**
     * Both handles are kept so that starting a request again disposes the one still running.
     */
    private var languagesDisposable: Disposable? = null
    private var updateProfileDisposable: Disposable? = null

    /**
     * The model must be set before loading, because the list mapping reads modelValue to decide
     * how to filter.
     */
    init {
        setModel(model = model)
        requestGetLanguages()
    }

    /**
     * Returns the index of the model's language code in the loaded list. It returns 0 while no
     * list is loaded and -1 when a list is loaded but has no match. For example, with the list
     * [en, de] and model language de, the result is 1.
     */
    val languagePosition: Int get() {
        _languages.value
            ?.data
            ?.forEachIndexed { index, model ->
                if (model.code == modelValue?.language?.code) {
                    return index
                }
            }

        return if (_languages.value?.data == null) {
            0
        } else {
            -1
        }
    }

    fun setLanguage(model: LanguageModel?) {
        updateModel { this.copy(language = model) }
    }

    fun setLevel(level: LanguageLevelType) {
        updateModel { this.copy(level = level) }
    }

    /**
     * Does nothing when there is no model. The ClearModel action lets the view reset its inputs to
     * the cleared copy.
     */
    fun clickClearButton() {
        modelValue
            ?.withClearData()
            ?.also { clearModel ->
                setModel(model = clearModel)
                postAction(BaseDialogAction.ClearModel(model = clearModel))
            }
    }

    /**
     * Entries are matched by language code. If the edited language was never saved, there is
     * nothing to remove on the server, so the dialog only closes.
     */
    override fun clickRemoveButton() {
        val modelValue = modelValue ?: return
        val isExists = languagesParams.languages
            .any { model ->
                model.language?.code == modelValue.language?.code
            }
        if (!isExists) {
            navigationManager.navigateBack()
            return
        }

        val removeParams = languagesParams.remove(model = modelValue)
        requestUpdateProfile(
            params = removeParams,
            onProgress = { _isSaveButtonProgress.postValue(it) },
            onSuccess = { navigationManager.navigateBackWithResult(result = it.languages) },
        )
    }

    override fun clickSaveButton() {
        val modelValue = modelValue ?: return
        // Saving replaces an existing entry or appends a new one, as decided by LanguagesParams.
        val addOrReplaceParams = languagesParams.addOrReplace(model = modelValue)
        requestUpdateProfile(
            params = addOrReplaceParams,
            onProgress = { _isSaveButtonProgress.postValue(it) },
            onSuccess = { navigationManager.navigateBackWithResult(result = it.languages) },
        )
    }

    /**
     * When the model already has a language, the list is narrowed to that one code, so an existing
     * entry cannot switch language.
     */
    private fun requestGetLanguages() {
        languagesDisposable?.dispose()
        val disposable = professionsRepo.getLanguages()
            .map { list ->
                with(modelValue) {
                    if (this?.language != null) {
                        return@map list.filter { it.code == modelValue?.language?.code }
                    }

                    // Excluded languages are dropped unless that leaves nothing
                    if (exclusionLanguageCodes.isNotEmpty()) {
                        val filteredList = list.filter { !exclusionLanguageCodes.contains(it.code) }
                        // For example, with the list [en, de] and the exclusions [en, de],
                        // filtering leaves nothing, so the full list is used.
                        return@map filteredList.ifEmpty { list }
                    }

                    return@map list
                }
            }
            .dispatchTo(_languages)
        // addDisposable ties the subscription to the view model's lifetime, and the separate field
        // allows an earlier load to be cancelled.
        addDisposable(disposable)
        languagesDisposable = disposable
    }

    private fun requestUpdateProfile(
        params: LanguagesParams,
        onProgress: (Boolean) -> Unit,
        onSuccess: (ProfileParams) -> Unit,
        onError: (Throwable) -> Unit = ::processThrowable,
    ) {
        // Disposing the earlier update means only the latest save or remove delivers progress and
        // success callbacks.
        updateProfileDisposable?.dispose()
        updateProfileDisposable = updateProfileUseCase(
            params = params,
            onProgress = onProgress,
            onSuccess = onSuccess,
        ).subscribeUntilCleared(onError = onError)
    }

    /** Обработка ошибки**/
    private fun processThrowable(throwable: Throwable) {
        // A ValidationFieldsException carries the ids of the invalid fields; these are sent to the
        // view for highlighting along with a required-fields toast.
        when (throwable) {
            is ValidationFieldsException -> {
                postAction(BaseDialogAction.DrawErrorFields(fieldIds = throwable.fieldIds))
                resourcesRepo.showRequiredFieldsErrorToast()
            }
            else -> ErrorsProcessor.processThrowable(resources = resourcesRepo, throwable = throwable)
        }
    }
}
