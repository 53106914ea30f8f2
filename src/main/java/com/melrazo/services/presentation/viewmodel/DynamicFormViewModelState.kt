/*
 * Describes what a dynamic form screen can show: a progress state, a form that may be null, or an
 * error that may be null.
 */
package com.melrazo.services.presentation.viewmodel

import com.melrazo.compose.forms.json.entity.FJObject

sealed class DynamicFormViewModelState {

    data object ShowProgress : DynamicFormViewModelState() {
        override fun toString(): String = "ShowProgress"
    }

    data class ShowForm(val form: FJObject?) : DynamicFormViewModelState()
    data class ShowError(val result: Throwable?) : DynamicFormViewModelState()
}
