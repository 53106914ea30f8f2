/*
 * Pairs an optional region with an optional sub-region so both can travel together as one
 * Parcelable, and fills them from a RegionsResponse's defaults when no region is set. Each half is
 * written as a 0/1 presence flag, followed, when the flag is 1, by that RegionModel's own fields.
 * The Parcel constructor reads both halves back in the same order.
 */
package com.melrazo.core.domain.models.regions

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.RegionsResponse

data class RegionAndSubRegionModel(
    val region: RegionModel? = null,
    val subRegion: RegionModel? = null,
) : Parcelable {
    fun getRegionCode(): String? = region?.code

    /**
     * When region is set, subRegion is kept as it is, even if it is null. Otherwise both come from
     * the response defaults through RegionModel.invoke, so either may still be null after the
     * call.
     */
    fun update(response: RegionsResponse): RegionAndSubRegionModel {
        val region: RegionModel?
        val subRegion: RegionModel?
        // Fall back to the server defaults only when no region has been chosen yet
        if (this.region != null) {
            region = this.region
            subRegion = this.subRegion
        } else {
            region = RegionModel.invoke(response.defaultRegion)
            subRegion = RegionModel.invoke(response.defaultSubRegion)
        }
        return RegionAndSubRegionModel(region, subRegion)
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) RegionModel(parcel) else null,
        if (parcel.readInt() != 0) RegionModel(parcel) else null,
    )

    override fun describeContents(): Int = 0

    /**
     * Region must be written before subRegion because the Parcel constructor reads them in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        region?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        subRegion?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegionAndSubRegionModel> {
            override fun createFromParcel(parcel: Parcel): RegionAndSubRegionModel {
                return RegionAndSubRegionModel(parcel)
            }

            override fun newArray(size: Int): Array<RegionAndSubRegionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
