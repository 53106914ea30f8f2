/*
 * Holds a vacancy salary range as min and max amounts with optional term values, and parcels and
 * formats it. Formatting and the DTO and two-number builders use only min and max. The terms are
 * therefore carried only by the response constructor and by parcelling.
 */
package com.melrazo.core.domain.models.vacancy

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.VacancyLightResponse
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.MoneyFormatter

data class SalaryModel(
        val min: Int = 0,
        val minTerm: Int? = null,
        val max: Int = 0,
        val maxTerm: Int? = null
) : Parcelable {

    constructor(response: VacancyLightResponse) : this(
            response.salaryMin,
            response.salaryMinTerm,
            response.salaryMax,
            response.salaryMaxTerm
    )

    fun format(resources: ResourcesRepo) =
            MoneyFormatter.formatSalary(resources, min, max)

    fun format(context: Context) = MoneyFormatter.formatSalary(context, min, max)

    /**
     * Each nullable term is written as a 1/0 presence flag, followed by the value only when
     * present. For example, (10000, null, 20000, 5) writes 10000, 0, 20000, 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        if (minTerm != null) {
            parcel.writeInt(1)
            parcel.writeInt(minTerm)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(max)
        if (maxTerm != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxTerm)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SalaryModel> {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. A
            // zero flag means no value follows and the term stays null.
            override fun createFromParcel(parcel: Parcel) = SalaryModel(
                    parcel.readInt(),
                    parcel.readInt().let { isSelected ->
                        if (isSelected == 0) null else parcel.readInt()
                    },
                    parcel.readInt(),
                    parcel.readInt().let { isSelected ->
                        if (isSelected == 0) null else parcel.readInt()
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<SalaryModel>(size)
        }

        fun testInstance() = SalaryModel(10000, null, 20000, null)
        operator fun invoke(dto: VacancyDTO) = SalaryModel(dto.salaryMin, max = dto.salaryMax)
        /**
         * A missing bound becomes 0 rather than null, so (null, 50000) gives min 0 and max 50000.
         */
        operator fun invoke(salaryMin: Int?, salaryMax: Int?) = SalaryModel(
                salaryMin ?: 0,
                max = salaryMax ?: 0
        )
    }
}
