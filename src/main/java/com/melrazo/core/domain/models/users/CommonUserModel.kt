/*
 * Merges an optional social profile and an optional user record into one view of the user. Its
 * derived fields fall back to an empty string or an empty list when a part is null. They are
 * computed in the constructor, so copy() rebuilds them from the new parts.
 */
package com.melrazo.core.domain.models.users

import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.presentation.util.RegionUtil

data class CommonUserModel(
    val userSocial: UserSocialModel? = null,
    val userRvr: UserRvrModel? = null
) {
    val socialId: String = userSocial?.id ?: ""

    val userSocialPhotoUrl: String? = userSocial?.photoUrl

    val rvrId: String = userRvr?.id ?: ""

    val companyId: String? = userRvr?.relationCompanyId

    /**
     * Only a city-level region counts as a home city; any other level gives null.
     */
    val homeCity: RegionModel? = userRvr?.region?.takeIf {
        it.level == LevelType.CITY
    }

    val contacts: List<ContactModel> = userRvr?.contacts ?: emptyList()

    /**
     * A missing record and a null readOnly flag both count as editable.
     */
    val isReadOnly: Boolean = userRvr?.readOnly == true

    fun withoutUserSocial(): CommonUserModel {
        return copy(
            userSocial = null
        )
    }

    /**
     * A state-level region is returned as is. A region whose parent level is a state passes its
     * own code and allRegions to RegionUtil.getRegionByCode. Any other region, or none, gives
     * null.
     */
    fun getStateRegion(allRegions: List<RegionModel>): RegionModel? {
        return userRvr?.region?.let {
            if (it.level == LevelType.STATE) {
                it
            } else if (it.parentLevel == LevelType.STATE) {
                RegionUtil.getRegionByCode(
                    regionCode = it.code,
                    listRegions = allRegions
                )
            } else null
        }
    }
}
