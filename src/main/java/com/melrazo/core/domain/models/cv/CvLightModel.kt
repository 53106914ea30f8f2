/*
 * Turns a network CV summary into a compact model that can be passed between Android components as
 * a Parcelable. The secondary constructor fills in defaults for missing response fields.
 * writeToParcel flattens the fields into a fixed sequence, and the nested Creator rebuilds the
 * model by reading that same sequence back, so the two must always change together. The companion
 * also exposes a fixed test instance.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.CvLightResponse
import com.melrazo.core.domain.models.base.BaseLightModel
import com.melrazo.core.presentation.formatter.IconFormatter

data class CvLightModel(
    override val id: String,
    val candidateId: String,
    val deleted: Boolean,
    val visible: Boolean,
    val iconUrl: String? = null,
    val fio: String,
    val position: String,
    val city: String?,
    val salaryMin: Int? = null,
    val experience: String,
    val company: String,
    val inFavorite: Boolean = false,
    val isViewed: Boolean
) : BaseLightModel, Parcelable {

    /**
     * Missing strings become empty strings, and deleted and visible are true only when the
     * response says exactly true. The icon prefers the response URL, then a URL built from iconId,
     * and stays null when both are absent.
     */
    constructor(response: CvLightResponse) : this(
        id = response.id ?: "",
        candidateId = response.candidateId ?: "",
        deleted = response.deleted == true,
        visible = response.visible == true,
        iconUrl = response.iconUrl ?: response.iconId?.let { IconFormatter.getCandidateIconUrlById(it) },
        fio = response.fio ?: "",
        position = response.position ?: "",
        city = response.stateRegion?.name,
        salaryMin = response.salaryMin,
        experience = response.experience.toString(),
        company = response.lastJob ?: "",
        inFavorite = response.favorite,
        isViewed = response.viewed
    )

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints. The write order here is the read order in Creator, so
     * inserting or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(candidateId)
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeString(iconUrl)
        dest.writeString(fio)
        dest.writeString(position)
        dest.writeString(city)
        // Presence flag, followed by the value when present
        if (salaryMin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salaryMin)
        }
        dest.writeString(experience)
        dest.writeString(company)
        dest.writeInt(if (inFavorite) 1 else 0)
        dest.writeInt(if (isViewed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvLightModel> = Creator()

        fun testInstance() = CvLightModel(
            id = "1",
            candidateId = "1",
            deleted = false,
            visible = true,
            iconUrl = null,
            fio = "testFio",
            position = "testPosition",
            city = "testCity",
            salaryMin = 100000,
            experience = "10",
            company = "testCompany",
            inFavorite = false,
            isViewed = false
        )
    }

    class Creator : Parcelable.Creator<CvLightModel> {
        /**
         * Each read consumes the next value in write order. For salaryMin, a flag of 0 yields null
         * without a further read; a flag of 1 reads the value, so 100000 is stored as the pair 1,
         * 100000.
         */
        override fun createFromParcel(parcel: Parcel): CvLightModel = CvLightModel(
            id = parcel.readString()!!,
            candidateId = parcel.readString()!!,
            deleted = parcel.readInt() != 0,
            visible = parcel.readInt() != 0,
            iconUrl = parcel.readString(),
            fio = parcel.readString()!!,
            position = parcel.readString()!!,
            city = parcel.readString(),
            salaryMin = if (parcel.readInt() == 0) null else parcel.readInt(),
            experience = parcel.readString()!!,
            company = parcel.readString()!!,
            inFavorite = parcel.readInt() != 0,
            isViewed = parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CvLightModel?> = arrayOfNulls(size)
    }
}
