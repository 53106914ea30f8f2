/*
 * Carries one ZagsInfoModel record between the DTO layer, app code and Android Parcels. The DTO
 * constructor and toZagsInfoDTO map the same nine fields in both directions. writeToParcel and
 * Creator must keep one shared field order. The companion invoke overloads convert nullable DTOs
 * and DTO lists.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.dto.ZagsInfoDTO
import com.melrazo.candidate.profile.domain.models.dto.endDate
import com.melrazo.candidate.profile.domain.models.dto.startDate
import java.util.Date

data class ZagsInfoModel(
    val id: String = "",
    val version: Long = 0,
    val deleted: Boolean = false,
    val code: String = "",
    val name: String = "",
    val address: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val eliminated: Boolean = false
) : Parcelable {

    /**
     * A null id, code or name from the DTO becomes an empty string, so these stay non-null here;
     * address and both dates keep null.
     */
    constructor(dto: ZagsInfoDTO) : this(
        id = dto.id.orEmpty(),
        version = dto.version,
        deleted = dto.deleted,
        code = dto.code.orEmpty(),
        name = dto.name.orEmpty(),
        address = dto.address,
        startDate = dto.startDate,
        endDate = dto.endDate,
        eliminated = dto.eliminated
    )

    fun toZagsInfoDTO(): ZagsInfoDTO {
        return ZagsInfoDTO().also {
            it.id = id
            it.version = version
            it.deleted = deleted
            it.code = code
            it.name = name
            it.address = address
            it.startDate = startDate
            it.endDate = endDate
            it.eliminated = eliminated
        }
    }

    /**
     * Writes fields in the order Creator reads them. Booleans go as 1 or 0, and each Date goes as
     * a Serializable that may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(version)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeInt(if (eliminated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZagsInfoModel> = ZagsInfoModel.Creator()

        /**
         * A null DTO yields null rather than a default model.
         */
        operator fun invoke(dto: ZagsInfoDTO?): ZagsInfoModel? {
            return dto?.let(::ZagsInfoModel)
        }

        operator fun invoke(list: List<ZagsInfoDTO>): List<ZagsInfoModel> {
            return list.mapNotNull { ZagsInfoModel(it) }
        }

        /**
         * Fixed sample with id "0"; every other field keeps its default.
         */
        fun testInstance(): ZagsInfoModel {
            return ZagsInfoModel(id = "0", name = "Загс №0")
        }

        fun testInstances(): List<ZagsInfoModel> {
            return listOf(testInstance())
        }
    }

    class Creator : Parcelable.Creator<ZagsInfoModel> {
        override fun createFromParcel(parcel: Parcel): ZagsInfoModel {
            // Reads fields in writeToParcel's order. The !! on id, code and name holds because
            // those properties are non-null when written.
            return ZagsInfoModel(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies the empty typed array the platform fills when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<ZagsInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
