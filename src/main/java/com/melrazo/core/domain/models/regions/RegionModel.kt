/*
 * Represents one administrative region with its level and optional parent level, built from
 * network responses and passed between Android components as a Parcelable. A RegionResponse maps
 * field by field and converts back through toRegionResponse. The companion invoke overloads turn
 * missing responses or fields into null instead of throwing. Writing to and reading from a Parcel
 * walk the fields in one fixed order, so both sides must change together.
 */
package com.melrazo.core.domain.models.regions

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.response.RegionNullableResponse
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.presentation.util.RegionUtil

data class RegionModel(
    val code: String,
    val name: String,
    val shortName: String,
    val level: LevelType,
    val parentLevel: LevelType?,
    val postIndex: String?,
) : Parcelable {
    /**
     * Computed only from code through RegionUtil; no other field is used.
     */
    val parentCode: String get() {
        return RegionUtil.getRegionCodeBySubRegionCode(code)
    }

    constructor(response: RegionResponse) : this(
        response.code,
        response.name,
        response.shortName,
        response.level,
        response.parentLevel,
        response.postIndex
    )

    /**
     * The !! calls throw if a required string was written as null. Level is stored by its enum
     * name, so LevelType.valueOf throws IllegalArgumentException when that name no longer matches
     * a constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        LevelType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else LevelType.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(level.name)
        // The 0/1 flag tells the reader whether a parentLevel name follows. postIndex needs no
        // flag because writeString and readString carry null directly.
        if (parentLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(parentLevel.name)
        }
        dest.writeString(postIndex)
    }

    override fun describeContents(): Int = 0

    fun toRegionResponse(): RegionResponse {
        return RegionResponse(
            code = code,
            name = name,
            shortName = shortName,
            level = level,
            parentLevel = parentLevel,
            postIndex = postIndex
        )
    }

    companion object {
        operator fun invoke(response: RegionResponse?): RegionModel? {
            return response?.let {
                RegionModel(
                    response
                )
            }
        }

        /**
         * A missing required field makes the whole call return null. For example, a response with
         * code "x" but a null name yields null. parentLevel and postIndex are passed through and
         * may stay null.
         */
        operator fun invoke(response: RegionNullableResponse?): RegionModel? {
            if (response == null) return null
            return RegionModel(
                code = response.code ?: return null,
                name = response.name ?: return null,
                shortName = response.shortName ?: return null,
                level = response.level ?: return null,
                parentLevel = response.parentLevel,
                postIndex = response.postIndex
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegionModel> {
            override fun createFromParcel(parcel: Parcel): RegionModel {
                return RegionModel(parcel)
            }

            override fun newArray(size: Int): Array<RegionModel?> {
                return arrayOfNulls(size)
            }
        }

        fun testInstance(): RegionModel {
            return RegionModel(
                code = "7800000000000",
                name = "г. Санкт-Петербург",
                shortName = "Санкт-Петербург",
                level = LevelType.STATE,
                parentLevel = LevelType.COUNTRY,
                postIndex = null
            )
        }

        fun testInstances(): List<RegionModel> {
            return listOf(testInstance())
        }
    }
}
