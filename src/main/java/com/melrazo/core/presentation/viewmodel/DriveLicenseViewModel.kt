/*
 * Dialog view model that edits the licence types of a model passed to the constructor.
 */
package com.melrazo.core.presentation.viewmodel

import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class DriveLicenseViewModel(model: DriveLicenseUiModel) : BaseDialogViewModel<DriveLicenseUiModel>() {

    init {
        setModel(model)
    }

    fun setDriveLicense(type: DriveLicenseType, isChecked: Boolean) {
        // Each checkbox change rebuilds the model through copy, with types updated for that one
        // type.
        updateModel { copy(types = types.update(type, isChecked)) }
    }
}
