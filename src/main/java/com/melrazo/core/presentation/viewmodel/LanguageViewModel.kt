/*
 * Dialog view model that edits a LanguageLevelModel. It seeds the model from the constructor, then
 * loads the language list once, narrowing it by the current selection or by exclusionLanguageCodes
 * before it reaches languages. setLanguage and setLevel change the model through updateModel, and
 * languagePosition finds the selected language in the loaded list.
 */
package com.melrazo.core.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.vacancy.LanguageLevelType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.disposables.Disposable

class LanguageViewModel(
    model: LanguageLevelModel,
    private val exclusionLanguageCodes: List<String>,
    private val professionsRepo: ProfessionsRepo,
    private val navigationManager: NavigationManager,
) : BaseDialogViewModel<LanguageLevelModel>() {
    /**
     * Holds the latest request so that a repeat call disposes the earlier one before starting
     * again.
     */
    private var languagesDisposable: Disposable? = null
    
    private val _languages = MutableLiveData<ContentEvent<List<LanguageModel>>>()
    val languages: LiveData<ContentEvent<List<LanguageModel>>> = _languages
    
    /**
     * Holds every enum entry in declaration order and never changes.
     */
    private val _levelTypes = MutableLiveData(LanguageLevelType.entries.toList())
    val levelTypes: LiveData<List<LanguageLevelType>> = _levelTypes
    
    init {
        // Must run before requestGetLanguages, because the language filter reads modelValue.
        setModel(model)
        requestGetLanguages()
    }
    
    // 0 while no languages are loaded, -1 if the selected language is not in the list
    val languagePosition: Int get() = _languages.value?.data?.indexOfFirst { it.code == modelValue?.language?.code } ?: 0
    
    fun setLanguage(model: LanguageModel?) = updateModel { copy(language = model) }
    fun setLevel(level: LanguageLevelType) = updateModel { copy(level = level) }
    fun sendResult(key: String, data: Any) = navigationManager.sendResult(key, data)
    
    private fun requestGetLanguages() {
        languagesDisposable?.dispose()
        // The filter runs on each emission and reads modelValue at that moment, not when the
        // request starts. Example: with languages en, de and fr, excluding en and de gives fr;
        // excluding all three gives the full list back; a selected de gives only de and ignores
        // the exclusions.
        val disposable = professionsRepo
            .getLanguages()
            .map { list ->
                when {
                    // фильтруем по коду языка если он уже выбран - ограничиваем отображение 1 языком
                    modelValue?.language != null -> list.filter { it.code == modelValue?.language?.code }
                    // если переданы языки для исключения - убираем их, если после этого список не пуст
                    exclusionLanguageCodes.isNotEmpty() -> list.filterNot { it.code in exclusionLanguageCodes }.ifEmpty { list }
                    else -> list
                }
            }
            .dispatchTo(_languages)
        addDisposable(disposable)
        languagesDisposable = disposable
    }
}
