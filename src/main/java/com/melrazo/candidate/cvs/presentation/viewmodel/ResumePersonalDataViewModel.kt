/*
 * Holds a PersonalDataModel for a dialog, set once in init and then changed only through
 * updateModel. Each click handler passes the current field value to a single-select dialog from
 * navigationManager, and that dialog's callback writes the chosen value back into the model.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import com.melrazo.candidate.cvs.domain.models.PersonalDataModel
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.showNationalitySingleSelectDialog
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showSubRegionSingleSelectDialog
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class ResumePersonalDataViewModel(
    model: PersonalDataModel,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<PersonalDataModel>() {

    init {
        setModel(model)
    }

    fun clickNationalityButton() = navigationManager.showNationalitySingleSelectDialog(
        getModelValue()?.nationality
    ) { nationality ->
        updateModel { withNationality(nationality) }
    }

    fun setJobPermissionType(type: JobPermissionType?) = updateModel { withJobPermissionType(type) }

    fun clickRegionButton() = navigationManager.showRegionSingleSelectDialog(
        getModelValue()?.region
    ) { region ->
        updateModel { withRegion(region) }
    }

    /**
     * The sub-region list depends on the chosen region, so with no region set, nothing opens.
     */
    fun clickSubRegionButton() {
        getModelValue()?.region?.let { region ->
            navigationManager.showSubRegionSingleSelectDialog(
                region,
                getModelValue()?.subRegion
            ) { subRegion ->
                updateModel { withSubRegion(subRegion) }
            }
        }
    }

    /**
     * Hands the key and data straight to navigationManager without reading the model.
     */
    fun sendResult(key: String, data: Any) = navigationManager.sendResult(key, data)

}
