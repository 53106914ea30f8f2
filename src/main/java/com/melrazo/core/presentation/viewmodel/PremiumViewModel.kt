/*
 * Backs a premium editing dialog: setters copy the PremiumModel with a new bonus type, measure
 * type or amount. A chain subscribed at construction watches the model and recomputes whether
 * saving is allowed, posting the result to LiveData.
 */
package com.melrazo.core.presentation.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.data.network.enums.BonusType
import com.melrazo.core.data.network.enums.PremiumMeasureType
import com.melrazo.core.domain.models.vacancy.PremiumModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class PremiumViewModel : BaseDialogViewModel<PremiumModel>() {

    //region LiveData

    private val _saveButtonEnabled = MutableLiveData(false)
    /**
     * Starts false until the first model passes through the chain.
     */
    val saveButtonEnabled: LiveData<Boolean> get() = _saveButtonEnabled

    //endregion
    //region Functions

    fun setBonusType(type: BonusType?) {
        updateModel { copy(bonusType = type) }
    }

    fun setMeasureType(type: PremiumMeasureType?) {
        updateModel { copy(measureType = type) }
    }

    fun setValue(text: Editable?) {
        // Empty or non-numeric input gives a null amount; " 12 " gives 12.
        updateModel { copy(amount = text.toString().trim().toIntOrNull()) }
    }

    //endregion
    //region RX Private

    private fun observeGetSaveButtonEnabled() = observeModel()
        .distinctUntilChanged()
        .map { model -> !model.isAmountEnabled ||
                model.isAmountEnabled &&
                model.amountText.orEmpty().isNotEmpty() }
        .doOnNext(_saveButtonEnabled::postValue)
        .ignoreElements()
        .onErrorComplete()

    //endregion
    //region Lifecycle

    init {
        // Save is enabled when the amount field is disabled, or when it is enabled and amountText
        // is non-empty; for example, an enabled amount with null amountText gives false.
        observeGetSaveButtonEnabled()
            .subscribeUntilCleared()
    }

    //endregion
}
