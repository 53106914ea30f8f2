/*
 * Holds one relocation preference for the UI layer; it is built from a network Relocation and
 * turned back into one by toRelocation. Either relocationAll is set, meaning any region, or a
 * region with an optional subRegion is chosen. The with-functions return copies that keep these
 * two choices consistent. Derived getters decide which fields are enabled, the title and the
 * summary text.
 */
package com.melrazo.core.domain.models.regions

import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.response.Relocation
import com.melrazo.core.data.network.response.relocCondition
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelocationModel(override var index: Int = -1,
                           val id: String? = null,
                           val moderated: Boolean = false,
                           val region: RegionModel? = null,
                           val subRegion: RegionModel? = null,
                           val salary: Int = 0,
                           val needAccommodation: Boolean = false,
                           val willingToRelocateHere: Boolean = true,
                           val relocCondition: String? = null,
                           val relocationAll: Boolean = false) : Parcelable, BaseItemModel {

    /**
     * Null response fields fall back to false or 0, so willingToRelocateHere becomes false here
     * rather than the primary constructor's default of true.
     */
    constructor(relocation: Relocation) : this(region = RegionModel.invoke(relocation.region),
            subRegion = RegionModel.invoke(relocation.city),
            salary = relocation.salary ?: 0,
            id = relocation.id,
            moderated = relocation.moderated ?: false,
            needAccommodation = relocation.needAccommodation ?: false,
            willingToRelocateHere = relocation.willingToRelocateHere ?: false,
            relocCondition = relocation.relocCondition,
            relocationAll = relocation.relocationAll ?: false)

    /*Region*/
    val isRegionEnabled get() = !relocationAll
    val regionText get() = region?.name

    /*SubRegion*/
    val isSubRegionEnabled get() = isRegionEnabled && region != null
    val subRegionText get() = subRegion?.name

    /*Title*/
    val title
        get() = if (relocationAll) "Любой регион" else listOfNotNull(regionText, subRegionText).ifEmpty { null }?.joinToString()

    /*Accommodation*/
    val isAccommodationEnabled get() = relocationAll || region != null

    /*Condition*/
    val isConditionEnabled get() = relocationAll || region != null

    /*Others*/
    override fun isValid() = relocationAll || region != null

    /*Modify*/
    fun withRelocationAll(relocationAll: Boolean): RelocationModel {
        // Turning relocationAll on clears both region and subRegion, while turning it off keeps
        // whatever was already set.
        return copy(region = if (this.region == null || relocationAll) null else this.region,
                subRegion = if (this.subRegion == null || relocationAll) null else this.subRegion,
                relocationAll = relocationAll)
    }

    fun withRegion(region: RegionModel): RelocationModel {
        // The current subRegion survives only if its parentCode equals the new region's code. For
        // example, switching to a region with code X keeps a subRegion whose parentCode is X and
        // drops any other.
        return copy(region = region, subRegion = if (this.subRegion != null && region.code == subRegion.parentCode) this.subRegion else null)
    }

    /*Others*/
    fun getText(getString: (id: Int) -> String): String? {
        // Accommodation text appears only when a region or relocationAll is chosen and
        // needAccommodation is true.
        val accommodation = getString(R.string.fragment_cv_detail_relocation_accommodation).takeIf { isAccommodationEnabled && needAccommodation }
        // The condition is HTML-decoded and included only when it is non-blank. The result is null
        // when neither part applies; otherwise the parts are joined with a comma and a space.
        val condition = String.format(CONDITIONS_FORMAT, relocCondition?.fromHtml()).takeIf { isConditionEnabled && relocCondition?.isNotBlank() == true }
        return listOfNotNull(accommodation, condition).ifEmpty { null }?.joinToString(separator = SEPARATOR)
    }

    fun toRelocation(): Relocation {
        val relocation = Relocation()
        // An empty id is sent as null.
        relocation.id = this.id.takeIf { !it.isNullOrEmpty() }
        relocation.moderated = this.moderated
        relocation.region = this.region?.toRegionResponse()
        // The city is only sent together with its region
        relocation.city = this.subRegion?.toRegionResponse()?.takeIf { region != null }
        relocation.salary = this.salary
        relocation.needAccommodation = this.needAccommodation
        relocation.willingToRelocateHere = this.willingToRelocateHere
        // The condition is sent only when it is enabled, that is with a region or relocationAll.
        relocation.relocCondition = this.relocCondition.takeIf { isConditionEnabled }
        relocation.relocationAll = this.relocationAll

        return relocation
    }

    companion object {
        /**
         * Maps a whole response list, passing a null list through as null.
         */
        operator fun invoke(relocations: List<Relocation>?) = relocations?.map { RelocationModel(it) }

        private const val SEPARATOR = ", "
        private const val CONDITIONS_FORMAT = "%s"
    }

}
