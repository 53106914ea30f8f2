/*
 * Loads the full language list once at construction and exposes it unfiltered through languages.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo

import io.reactivex.disposables.Disposable

class LanguagesViewModel(
    private val professionsRepo: ProfessionsRepo,
    app: Application,
) : BaseViewModel(app) {
    private var languagesDisposable: Disposable? = null
    
    private val _languages = MutableLiveData<ContentEvent<List<LanguageModel>>>()
    val languages: LiveData<ContentEvent<List<LanguageModel>>> = _languages
    
    init {
        requestGetLanguages()
    }
    
    /**
     * Disposes any earlier request before subscribing again. It keeps the new subscription both
     * through addDisposable and in languagesDisposable, so a later call can cancel it.
     */
    private fun requestGetLanguages() {
        languagesDisposable?.dispose()
        val disposable = professionsRepo
            .getLanguages()
            .dispatchTo(_languages)
        addDisposable(disposable)
        languagesDisposable = disposable
    }
}
