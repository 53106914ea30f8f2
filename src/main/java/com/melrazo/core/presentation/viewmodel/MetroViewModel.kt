/*
 * Loads the metro list for the cityCode given at construction and exposes it through metro. The
 * city stays fixed for this view model, since it goes only to the single request made in init.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.domain.repo.MetroRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo

import io.reactivex.disposables.Disposable

class MetroViewModel(
    cityCode: String,
    private val metroRepo: MetroRepo,
    app: Application,
) : BaseViewModel(app) {
    private var metroDisposable: Disposable? = null
    
    private val _metro = MutableLiveData<ContentEvent<List<MetroModel>>>()
    val metro: LiveData<ContentEvent<List<MetroModel>>> = _metro
    
    init {
        requestGetMetro(cityCode)
    }
    
    /**
     * Disposes any previous request first, so only the latest city's results can reach _metro; the
     * new subscription is kept in metroDisposable.
     */
    private fun requestGetMetro(cityCode: String) {
        metroDisposable?.dispose()
        val disposable = metroRepo
            .getMetroByCityCode(cityCode)
            .dispatchTo(_metro)
        addDisposable(disposable)
        metroDisposable = disposable
    }
}
