/*
 * Holds the responsibilities step of a vacancy form: an optional professional standard plus
 * free-text responsibilities and requirements. It is built from VacancyParams and written back
 * into a copy of them through updateParams. Validation reads only the responsibilities text.
 * Parcelling is done by hand, so the write order in writeToParcel must match the read order in
 * CREATOR.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import android.text.TextUtils
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.extension.orEmpty
import com.melrazo.core.extension.toTrimmedStringOrNull

data class PositionResponsibilitiesModel(
    val profstandard: ProfstandardModel? = null,
    val positionResponsibilities: CharSequence? = null,
    val requirements: CharSequence? = null
) : Parcelable {

    constructor(params: VacancyParams) : this(params.profStandard, params.positionResponsibilities, params.requirements)

    fun isAddProfstandardButtonEnabled(): Boolean {
        return profstandard != null
    }

    fun isPositionResponsibilitiesErrorVisible() = positionResponsibilities.isNullOrEmpty()

    /**
     * Measures the text after trimming whitespace and returns true only for a trimmed length from
     * 1 to 5 inclusive. Empty text is left to the error check. For example, "ab" gives 2 and
     * returns true, while six characters return false.
     */
    fun isPositionResponsibilitiesLessMinLength(): Boolean {
        val trimmedTextLength = TextUtils.getTrimmedLength(positionResponsibilities.orEmpty())
        return trimmedTextLength in 1..TEXT_MIN_LENGTH
    }

    /**
     * Validity depends only on the responsibilities being non-empty; the length check and the
     * requirements are not consulted.
     */
    fun isValid(): Boolean {
        return !isPositionResponsibilitiesErrorVisible()
    }

    /**
     * Answers from the fixed list of required ids, whatever the current field values are.
     */
    fun hasErrorFields(errorFieldId: String?): Boolean {
        return REQUIRED_FIELD_IDS.contains(errorFieldId)
    }

    fun updateParams(params: VacancyParams): VacancyParams {
        // Requirements are trimmed before the comparison, so requirementsChanged is true only when
        // the trimmed text differs from what params holds; the profstandard in params is left as
        // it was.
        val newRequirements = requirements.toTrimmedStringOrNull()
        return params.copy(
            positionResponsibilities = positionResponsibilities.toTrimmedStringOrNull(),
            isRequirementsChanged = params.requirements != newRequirements,
            requirements = newRequirements
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // An int flag of 0 or 1 comes before the nested standard so CREATOR knows whether to
            // read one.
            if (profstandard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                profstandard.writeToParcel(parcel, flags)
            }
            TextUtils.writeToParcel(positionResponsibilities, this, flags)
            TextUtils.writeToParcel(requirements, this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PositionResponsibilitiesModel> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Reads in exactly the order writeToParcel writes: the flag, the optional
                // standard, then the two char sequences.
                PositionResponsibilitiesModel(
                    profstandard = if (readInt() == 0) null else parcelableCreator<ProfstandardModel>().createFromParcel(this),
                    positionResponsibilities = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    requirements = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<PositionResponsibilitiesModel?> {
                return arrayOfNulls(size)
            }
        }

        private const val TEXT_MIN_LENGTH = 5

        val REQUIRED_FIELD_IDS = listOf("responsibility")
    }
}
