/*
 * Represents a vacancy benefit as an id and name pair. It converts to and from the network
 * VacancyBenefit and writes both strings to a Parcel in a fixed order.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.VacancyBenefit

data class BenefitModel(
    val id: String,
    val name: String,
) : Parcelable {

    /**
     * The "other" benefit is recognized by its id only, whatever its name.
     */
    fun isOther() = id == BenefitType.OTHER.id

    fun toVacancyBenefit(): VacancyBenefit = VacancyBenefit(id = id, name = name)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {

        /**
         * A null list gives null rather than an empty list, and each element goes through the
         * single-item invoke below.
         */
        operator fun invoke(benefits: List<VacancyBenefit>?): List<BenefitModel>? =
            benefits?.map(::invoke)

        operator fun invoke(response: VacancyBenefit): BenefitModel =
            with(response) { BenefitModel(id = id, name = name) }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitModel> =
            object : Parcelable.Creator<BenefitModel> {

                // Both strings are read as non-null in the order they were written, so a null in
                // the parcel throws.
                override fun createFromParcel(parcel: Parcel) =
                    BenefitModel(id = parcel.readString()!!, name = parcel.readString()!!)

                override fun newArray(size: Int): Array<BenefitModel?> = arrayOfNulls(size)
            }

        /**
         * Uses the same id as BenefitType.INSURANCE.
         */
        fun testInstance() = BenefitModel(id = "ee67a220-81cf-11e4-a6da-9be8de68eaf1", name = "Добровольное медицинское страхование")

        /**
         * The list has one entry where isOther is false and one where it is true.
         */
        fun testInstances() = listOf(
            testInstance(),
            BenefitModel(id = BenefitType.OTHER.id, name = "Иное"),
        )
    }
}
