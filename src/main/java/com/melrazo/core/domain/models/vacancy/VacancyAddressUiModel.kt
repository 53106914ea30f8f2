/*
 * Carries a vacancy's region, address, house and metro stations between screens. The secondary
 * constructor reads them from VacancyParams, and updateParams writes them back onto a copy,
 * leaving the other params fields unchanged. The text properties are recomputed on every read.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.extension.orDash
import kotlinx.parcelize.Parcelize

@Parcelize
data class VacancyAddressUiModel(
    val region: RegionModel? = null,
    val address: RegionModel? = null,
    val house: String? = null,
    val metro: List<MetroModel>? = null
) : Parcelable {

    val addressText: String
        get() = address?.name.orDash()

    /**
     * Address selection depends only on a region having been chosen.
     */
    val isAddressEnabled: Boolean
        get() = region != null

    constructor(params: VacancyParams) : this(
        params.region,
        params.address,
        params.house,
        params.metro
    )

    /**
     * Обязательные поля не пустые
     */
    fun isRequiredFieldsNotEmpty(): Boolean =
        region != null && address != null && !house.isNullOrEmpty()

    val regionAddressText: String
        get() = listOfNotNull(
            region?.shortName,
            address?.shortName,
        ).joinToString(separator = ", ")

    /**
     * Null parts are dropped: region short name "A", no address and house "5" give "A, 5".
     */
    val regionAddressHouseText: String
        get() = listOfNotNull(
            region?.shortName,
            address?.shortName,
            house
        ).joinToString(separator = ", ")

    fun updateParams(params: VacancyParams): VacancyParams = params.copy(
        region = region,
        address = address,
        house = house,
        metro = metro,
    )
}
