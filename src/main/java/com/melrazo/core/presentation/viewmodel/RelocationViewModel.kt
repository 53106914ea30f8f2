/*
 * Edits a RelocationModel for a dialog: the constructor's model is set once in init, and every
 * setter replaces it through updateModel. Region and sub-region are chosen in dialogs opened
 * through navigationManager, which pass the pick back to setRegion or setSubRegion.
 */
package com.melrazo.core.presentation.viewmodel

import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showSubRegionSingleSelectDialog
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class RelocationViewModel(
        model: RelocationModel,
        private val navigationManager: NavigationManager
) : BaseDialogViewModel<RelocationModel>() {

    init {
        setModel(model)
    }

    fun setRelocationAll(isChecked: Boolean) = updateModel { it.withRelocationAll(isChecked) }

    fun clickRegionButton() {
        navigationManager.showRegionSingleSelectDialog(
                model.value?.region,
                ::setRegion
        )
    }

    fun clickSubRegionButton() {
        // A sub-region list depends on the chosen region, so this button does nothing until a
        // region is set.
        val region = model.value?.region ?: return
        navigationManager.showSubRegionSingleSelectDialog(
                region,
                model.value?.subRegion,
                ::setSubRegion
        )
    }

    fun setAccommodation(isChecked: Boolean) = updateModel { it.copy(needAccommodation = isChecked) }

    /**
     * Trimmed text that ends up empty is stored as null rather than as an empty string.
     */
    fun setAdditional(text: CharSequence?) = updateModel { it.copy(relocCondition = text?.toString()?.trim()?.takeIf { it.isNotEmpty() }) }

    internal fun setRegion(region: RegionModel) = updateModel { it.withRegion(region) }

    internal fun setSubRegion(subRegion: RegionModel) = updateModel { it.copy(subRegion = subRegion) }
}
