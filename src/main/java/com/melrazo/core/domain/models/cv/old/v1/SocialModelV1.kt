/*
 * Converts V1 social data to SocialModel, translating the marital status and the
 * disadvantaged groups and copying the two flags.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel

data class SocialModelV1(
    val maritalStatus: MaritalStatusTypeV1? = null,
    val hasChildren: Boolean? = null,
    val hasAccommodation: Boolean? = null,
    val socialProtected: List<DisadvantagedGroupTypeV1> = emptyList(),
) {
    fun toSocialModel(): SocialModel {
        // A null maritalStatus stays null; each socialProtected entry is carried over by its id,
        // and localGroupLinks and yourContacts always start empty.
        return SocialModel(
            maritalStatus = maritalStatus?.toMaritalStatusType(),
            hasChildren = hasChildren,
            hasAccommodation = hasAccommodation,
            socialProtected = socialProtected.map { SocialProtectedModel(it.toDisadvantagedGroupType().toSocialProtected()) },
            disabilityGroups = emptyList()
        )
    }
}
