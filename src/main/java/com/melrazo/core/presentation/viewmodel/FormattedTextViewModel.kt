/*
 * Edits a formatted text value in a dialog and returns it through navigation when the ready button
 * is pressed.
 */
package com.melrazo.core.presentation.viewmodel

import com.melrazo.core.domain.models.FormattedTextUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class FormattedTextViewModel(
    model: FormattedTextUiModel,
    private val navigationManager: NavigationManager,
) : BaseDialogViewModel<FormattedTextUiModel>() {

    init {
        setModel(model)
    }

    override fun clickReadyButton() {
        // If there is no model, the early return leaves the dialog open and sends no result.
        navigationManager.navigateBackWithResult(
            NAVIGATION_RESULT_KEY,
            modelValue ?: return
        )
    }

    fun setValue(text: CharSequence?) {
        // Whitespace is trimmed, and text that becomes empty is stored as null.
        updateModel { copy(value = text.toTrimmedStringOrNull()) }
    }

    companion object {
        /**
         * The class's simple name, which callers use to read this dialog's result.
         */
        val NAVIGATION_RESULT_KEY = FormattedTextViewModel::class.simpleName.toString()
    }
}
