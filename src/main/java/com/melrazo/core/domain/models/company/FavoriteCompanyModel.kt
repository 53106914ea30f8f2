/*
 * Parcelable domain view of a favourite company, built from its database entity.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcelable
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteCompanyModel(
    val id: String,
    val iconUrl: String?,
    val name: String,
    val regionName: String?
) : Parcelable {

    /**
     * Copies entity fields in order; the logo and region may be null.
     */
    constructor(entity: FavoriteCompanyEntity) : this(
        entity.companyId,
        entity.companyLogoUrl,
        entity.companyName,
        entity.companyRegionName
    )
}
