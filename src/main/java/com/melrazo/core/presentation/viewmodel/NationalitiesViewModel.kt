/*
 * Fetches nationalities once when created and exposes them through nationalities. The subscription
 * goes only to addDisposable and is kept nowhere else, so this class offers no way to restart or
 * cancel the request.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo

class NationalitiesViewModel(
    nationalitiesRepo: NationalitiesRepo,
    app: Application,
) : BaseViewModel(app) {
    private val _nationalities = MutableLiveData<ContentEvent<List<NationalityModel>>>()
    val nationalities: LiveData<ContentEvent<List<NationalityModel>>> = _nationalities
    
    init {
        addDisposable(nationalitiesRepo.getNationalities().dispatchTo(_nationalities))
    }
}
