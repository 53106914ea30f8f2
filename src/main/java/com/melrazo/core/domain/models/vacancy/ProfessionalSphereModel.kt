/*
 * Holds a professional sphere's code and name as a Parcelable, converting to and from the network
 * ProfessionalSphere. Companion helpers build it from a nullable sphere or from the first
 * CandidateProfession's sphere. They can also look up codes in a full list of known spheres.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.CandidateProfession
import com.melrazo.core.data.network.response.ProfessionalSphere

data class ProfessionalSphereModel(
        val code: String,
        val name: String
) : Parcelable {

    constructor(response: ProfessionalSphere) : this(
            response.code,
            response.name
    )

    fun toProfessionalSphere() = ProfessionalSphere(code, name)

    /**
     * Code goes first, then name, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfessionalSphereModel> {
            override fun createFromParcel(parcel: Parcel) = ProfessionalSphereModel(
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfessionalSphereModel>(size)
        }

        fun testInstance() = ProfessionalSphereModel(
                "Management",
                "\u0412\u044b\u0441\u0448\u0438\u0439 \u043c\u0435\u043d\u0435\u0434\u0436\u043c\u0435\u043d\u0442"
        )
        /**
         * Only the first candidate profession counts: a null or empty list, or a first entry with
         * no sphere, gives null.
         */
        operator fun invoke(professions: List<CandidateProfession>?): ProfessionalSphereModel? {
            return professions?.firstOrNull()
                    ?.professionSphere?.let(::ProfessionalSphereModel)
        }
        operator fun invoke(professionalSphere: ProfessionalSphere?) = professionalSphere?.let(::ProfessionalSphereModel)
        /**
         * Unmatched codes are dropped and a repeated code yields its sphere twice. For example,
         * codes ["A", "Z"] against spheres A and B give [A]. A null code list gives an empty list.
         */
        fun fromIds(
                professionalSphereCodes: List<String>?,
                allProfessionalSpheres: List<ProfessionalSphereModel>
        ) = professionalSphereCodes?.mapNotNull { code ->
                allProfessionalSpheres.firstOrNull { it.code == code }
            } ?: emptyList()
    }
}
