/*
 * Parcelable salary query inputs, built empty or from CvParams. Fields are nullable or defaulted,
 * so validation happens only when toSalaryRequest turns them into a SalaryRequest.
 */
package com.melrazo.core.domain.models.professions

import android.os.Parcelable
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getWorkExperienceYears
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalaryParams(
        val stateRegionCode: String? = null,
        val typicalPositionId: String? = null,
        val skillIds: List<String> = emptyList(),
        val experienceYears: Int = 0,
): Parcelable {

        /**
         * Throws IllegalArgumentException on the first failed check: missing region, then missing
         * position, then empty skills. experienceYears passes through unchecked, even at 0.
         */
        fun toSalaryRequest() = SalaryRequest(
                stateRegionCode = stateRegionCode ?: throw IllegalArgumentException("stateRegionCode can't be null"),
                typicalPositionId = typicalPositionId ?: throw IllegalArgumentException("typicalPositionId can't be null"),
                skillIds = skillIds.ifEmpty { throw java.lang.IllegalArgumentException("skillIds can't be empty") },
                experienceYears = experienceYears,
        )

        /**
         * A CV lacking region, position or skill categories gives null or an empty list here,
         * which toSalaryRequest would reject.
         */
        constructor(params: CvParams): this(
                stateRegionCode = params.region?.code,
                typicalPositionId = params.typicalPosition?.id,
                skillIds = params.skillCategories?.toSkillIds() ?: emptyList(),
                experienceYears = params.getWorkExperienceYears(),
        )

        companion object {
                fun testInstance() = SalaryParams()
        }
}
