/*
 * Turns a nullable education-level DTO into a non-null model and lets it travel in an Android
 * Parcel. The DTO constructor and the companion invoke overloads are the ways in. writeToParcel
 * and Creator form a write/read pair that must keep the same field order.
 */
package com.melrazo.core.domain.models.education

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.domain.models.dto.EducationLevelDTO

data class EducationLevelModel(
    /**
     * Пример: HIGH_HIGHLY_QUALIFIED_PERSONNEL
     */
    val code: String,
    val name: String,
    /**
     * Отображать в форме вакансий
     */
    val onVacancyForm: Boolean,
    /**
     * Отображать в форме резюме
     */
    val onCvForm: Boolean,
    /**
     * Отображать в форме несовершеннолетних
     */
    val onMinorForm: Boolean,
    /**
     * Активный
     */
    val active: Boolean,
    val weight: Int
) : Parcelable {

    val isNoBasicCommon get() = code == "NO_BASIC_COMMON"

    val isAcademicDegreeVisible get() = code == "HIGH_HIGHLY_QUALIFIED_PERSONNEL"

    /**
     * Missing DTO values become "" for code and name, false for each flag and 0 for weight. A DTO
     * with only code set gives a model with weight 0 and all flags false.
     */
    constructor(dto: EducationLevelDTO) : this(
        code = dto.code ?: "",
        name = dto.name ?: "",
        onVacancyForm = dto.onVacancyForm == true,
        onCvForm = dto.onCvForm == true,
        onMinorForm = dto.onMinorForm == true,
        active = dto.active == true,
        weight = dto.weight ?: 0
    )

    /**
     * Copies only code back into a new DTO; name, flags and weight stay at the DTO's defaults.
     */
    fun toEducationLevelDTO() = EducationLevelDTO().apply {
        code = this@EducationLevelModel.code
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as ints, 1 or 0, because Creator reads them back with readInt() != 0.
     * Any reordering here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(if (onVacancyForm) 1 else 0)
        dest.writeInt(if (onCvForm) 1 else 0)
        dest.writeInt(if (onMinorForm) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(weight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EducationLevelModel> = Creator()

        /**
         * Maps each DTO in order, so an empty list gives an empty list.
         */
        operator fun invoke(list: List<EducationLevelDTO>) = list.map { EducationLevelModel(it) }

        /**
         * Passes a null DTO through as null instead of building an empty-coded model.
         */
        operator fun invoke(dto: EducationLevelDTO?): EducationLevelModel? {
            return dto?.let { EducationLevelModel(dto) }
        }

        fun testInstance() = EducationLevelModel(
            code = "MIDDLE_SPECIAL",
            name = "Среднее профессиональное образование",
            onCvForm = true,
            onVacancyForm = true,
            onMinorForm = true,
            active = true,
            weight = 5
        )
    }

    class Creator : Parcelable.Creator<EducationLevelModel> {
        override fun createFromParcel(parcel: Parcel): EducationLevelModel {
            // Arguments are read positionally in writeToParcel's order. The !! throws if code or
            // name comes back null.
            return EducationLevelModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EducationLevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
