/*
 * Lets a dialog edit a SocialModel. The constructor model is seeded into the base class first, and
 * each setter then replaces it with a modified copy through updateModel. Two LiveData lists supply
 * the choices shown to the user. The disadvantaged-group list depends on isMinor, while the
 * disability-group list is fixed at cvFormTypes. Checkbox toggles rebuild the stored selection as
 * a set, so duplicate entries collapse.
 */
package com.melrazo.core.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class SocialViewModel(
    private val isMinor: Boolean,
    model: SocialModel,
    private val resourcesRepo: ResourcesRepo
) : BaseDialogViewModel<SocialModel>() {

    private val _allSocialProtected = MutableLiveData<List<DisadvantagedGroupType>>()
    val allSocialProtected: LiveData<List<DisadvantagedGroupType>> = _allSocialProtected

    private val _allDisabilityGroups = MutableLiveData<List<DisabilityGroupsType>>(DisabilityGroupsType.cvFormTypes)
    val allDisabilityGroups: LiveData<List<DisabilityGroupsType>> = _allDisabilityGroups

    /**
     * setModel must run first so that later setters find a model in modelValue.
     */
    init {
        setModel(model)
        getSocialProtected()
    }

    fun setMaritalStatus(type : MaritalStatusType?) = updateModel { it.copy(maritalStatus = type) }

    fun setHasChildren(value : Boolean?) = updateModel { it.copy(hasChildren = value) }

    fun setHasAccommodation(value : Boolean?) = updateModel { it.copy(hasAccommodation = value) }

    /**
     * Each stored SocialProtectedModel is reduced to its id and resolved back through fromId, and
     * ids that fail to resolve are dropped. The toggled type and its flag then go through update,
     * and every result is rewrapped with isMinor and resourcesRepo::getString. The starting list
     * comes from modelValue, read before updateModel runs.
     */
    fun setSocialProtected(type: DisadvantagedGroupType, isChecked: Boolean) {
        val list = (modelValue?.socialProtected ?: emptyList())
        updateModel {
            it.copy(
                socialProtected = list
                    .map { model -> model.id }
                    .mapNotNull(DisadvantagedGroupType::fromId)
                    .toSet()
                    .update(type, isChecked).toList()
                    .map { disadvantagedGroup ->
                        SocialProtectedModel(isMinor, disadvantagedGroup, resourcesRepo::getString)
                    }
            )
        }
    }

    fun setDisabilityGroups(type: DisabilityGroupsType, isChecked: Boolean) {
        val list = (modelValue?.disabilityGroups ?: emptyList())
        updateModel {
            it.copy(
                disabilityGroups = list
                    .toSet()
                    .update(type, isChecked).toList()
            )
        }
    }

    /**
     * INVALIDS is removed from both candidate lists. postValue delivers the result asynchronously,
     * so the value can still be unset right after construction.
     */
    private fun getSocialProtected() {
        val types = (if (isMinor) DisadvantagedGroupType.minorFormTypes else DisadvantagedGroupType.cvFormTypes)
            .filter { it != DisadvantagedGroupType.INVALIDS }
        _allSocialProtected.postValue(types)
    }
}
