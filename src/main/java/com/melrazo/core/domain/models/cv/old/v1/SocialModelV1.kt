/*
 * Converts V1 social data to SocialModel, translating the marital status and copying the two
 * flags.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.melrazo.core.domain.models.cv.SocialModel

data class SocialModelV1(
    val maritalStatus: MaritalStatusTypeV1? = null,
    val hasChildren: Boolean? = null,
    val hasAccommodation: Boolean? = null,
    val socialProtected: List<DisadvantagedGroupTypeV1> = emptyList(),
) {
    fun toSocialModel(): SocialModel {
        // A null maritalStatus stays null; socialProtected is not carried over, and
        // localGroupLinks and yourContacts always start empty.
        return SocialModel(
            maritalStatus = maritalStatus?.toMaritalStatusType(),
            hasChildren = hasChildren,
            hasAccommodation = hasAccommodation,
            socialProtected = emptyList(),
            disabilityGroups = emptyList()
        )
    }
}
