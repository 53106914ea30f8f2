/*
 * Holds an editable ServiceAndPriceModel for a service-and-price dialog and exposes the unit
 * choices as LiveData. Units start with only the SERVICE unit and are replaced by the short job
 * units once ProfessionsRepo returns them. When error fields are requested, the settled model
 * itself is posted as a ShowErrorModel action.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.UnitModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import java.util.concurrent.TimeUnit

/*
 * Edit Service & Price
 */
class ServiceAndPriceViewModel(
    model: ServiceAndPriceModel,
    showErrorFields: Boolean,
    private val professionsRepo: ProfessionsRepo
) : BaseDialogViewModel<ServiceAndPriceModel>() {

    // Holds the SERVICE unit until the short job units are loaded
    private val _units = MutableLiveData(listOf(UnitModel.SERVICE_UNIT))
    val units: LiveData<List<UnitModel>>
        get() = _units

    init {
        setModel(model)
        // If the fetch fails, doOnSuccess never runs and units keeps only the SERVICE unit.
        subscribeUntilCleared(fetchUnits())
        if (showErrorFields) {
            subscribeUntilCleared(observePostErrorFieldIds())
        }
    }

    fun setName(text: CharSequence?) {
        updateModel {
            val name = text?.toString().orEmpty()
                .trim()
                .takeIf { it.isNotEmpty() }
            it.copy(name = name)
        }
    }

    fun setPrice(text: CharSequence?) {
        // Unlike the name, an empty price is kept as an empty string rather than null.
        updateModel { it.copy(price = text?.toString().orEmpty().trim()) }
    }

    fun setUnit(unit: UnitModel?) {
        updateModel { it.copy(unit = unit) }
    }

    private fun fetchUnits() = professionsRepo.getShortJobUnits()
        .doOnSuccess { units ->
            _units.postValue(units)
        }

    // Posts the model for error display once its changes have settled
    private fun observePostErrorFieldIds() =
        observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { BaseDialogAction.ShowErrorModel(it) }
            .doOnNext { postAction(it) }
            .ignoreElements()
            .onErrorComplete()
}
