/*
 * Dialog view model that edits one contact's value and preferred flag, starting from the model
 * passed in.
 */
package com.melrazo.core.presentation.viewmodel

import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class ContactViewModel(model: ContactModel) : BaseDialogViewModel<ContactModel>() {

    init {
        // Seeding here gives the later copy updates a model to start from.
        setModel(model)
    }

    fun setValue(value: CharSequence?) {
        updateModel { copy(value = value.toTrimmedString()) }
    }

    fun setPreferred(isPreferred: Boolean) {
        updateModel { copy(preferred = isPreferred) }
    }
}
