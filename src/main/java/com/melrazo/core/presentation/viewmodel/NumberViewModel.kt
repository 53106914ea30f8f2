/*
 * Dialog view model whose value is parsed from the edited text.
 */
package com.melrazo.core.presentation.viewmodel

import android.text.Editable

import com.melrazo.core.domain.models.NumberUiModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class NumberViewModel : BaseDialogViewModel<NumberUiModel>() {
    /**
     * Trimmed text that is not a whole Int, such as "", "12a" or a number out of Int range, stores
     * null; " 42 " stores 42.
     */
    fun setValue(text: Editable?) = updateModel {
        copy(value =  text.toString().trim().toIntOrNull())
    }
}
