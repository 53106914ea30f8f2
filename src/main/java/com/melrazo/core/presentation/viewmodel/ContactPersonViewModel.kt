/*
 * Dialog view model that edits a contact person's name.
 */
package com.melrazo.core.presentation.viewmodel

import android.text.Editable

import com.melrazo.core.domain.models.ContactPersonUiModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class ContactPersonViewModel : BaseDialogViewModel<ContactPersonUiModel>() {

    fun setName(name: Editable?) {
        // The typed text is trimmed, and an empty result is stored as null.
        updateModel { copy(name = name?.toString()?.trim()?.run { takeIf { isNotEmpty() }}) }
    }
}
