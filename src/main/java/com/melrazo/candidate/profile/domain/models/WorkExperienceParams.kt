/*
 * Models the work-experience section of a candidate profile as an experience flag plus a list of
 * entries. It is built from a CandidateProfileDTO or a CvModel and converted back to DTOs or
 * WorkHistoryModel lists. addOrReplace and remove return new instances rather than changing this
 * one. Completeness and the total-service text both derive from totalMonths, the sum of each
 * entry's countMonths.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable

import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.WorkExperienceProfileDTO
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import com.melrazo.core.presentation.util.TextHelper
import kotlinx.parcelize.Parcelize

/**
 * Zkušenosti
 */
@Parcelize
data class WorkExperienceParams(
    val hasExperience: Boolean = false,
    val workExperiences: List<WorkExperienceProfileModel> = listOf()
): BaseParams, Parcelable {

    override val errorFieldIds: List<String> get() {
        // Each rule adds its field id or null, and the nulls are filtered out afterwards, so each
        // id appears at most once however many entries fail it. For example, two entries missing a
        // company name and nothing else missing yield just ["companyName"].
        return mutableListOf<String?>().apply {
            add(if (workExperiences.any { it.isCompanyNameEmpty }) COMPANY_NAME_REQUIRED_FIELD_ID else null)
            add(if (workExperiences.any { it.isDateFromEmpty }) DATE_FROM_REQUIRED_FIELD_ID else null)
            add(if (workExperiences.any { it.isDemandsEmpty }) DEMANDS_REQUIRED_FIELD_ID else null)
        }.filterNotNull()
    }

    val completenessInPercent: Float get() {
        // The section contributes 30 percent only when the flag is set and at least one entry
        // exists, and 0 otherwise.
        return if (hasExperience) {
            if (workExperiences.isNotEmpty()) 30f
            else 0f
        } else 0f
    }

    fun addOrReplace(model: WorkExperienceProfileModel): WorkExperienceParams {
        return copy(workExperiences = workExperiences.addOrReplace(model.copy()))
    }

    fun remove(model: WorkExperienceProfileModel): WorkExperienceParams {
        return copy(workExperiences = workExperiences.remove(model.copy()))
    }

    /**
     * Pokud je celková zkušenost nula, pak zobraz null, jinak vracej vysvětlující řetězec
     */
    fun getTotalLengthOfServiceText(getString: (Int) -> String): String? {
        // A zero month total yields null. Otherwise the years-and-months text is placed into the
        // format string fetched through getString.
        totalMonths.let { if (it > 0) TextHelper.formatMonthsToYearsAndMonths(it) else null }?.let {
            return String.format(
                getString(R.string.fragment_profile_preview_work_experience_total_length_of_service_format),
                it
            )
        }
        return null
    }

    /**
     * Hidden whenever the total is zero, matching the null returned by
     * getTotalLengthOfServiceText.
     */
    fun isTotalLengthOfServiceVisible() = hasExperience && workExperiences.isNotEmpty() && totalMonths > 0

    fun toWorkExperienceProfileDTOList(): List<WorkExperienceProfileDTO>? {

        // An empty list maps to null, not to an empty DTO list.
        return if (workExperiences.isEmpty()) null
        else workExperiences.map { it.toWorkExperienceProfileDTO() }
    }

    private val totalMonths: Int
        get() = workExperiences.sumOf { it.countMonths }

    /**
     * Převod na profilová data
     */
    fun toWorkHistoryModelList(): List<WorkHistoryModel> {
        // Each entry receives its position in the list, so reordering workExperiences changes the
        // index passed to toWorkHistoryModel.
        return workExperiences.mapIndexed { index, workExperience ->
            workExperience.toWorkHistoryModel(index)
        }
    }

    companion object {
        const val DATE_FROM_REQUIRED_FIELD_ID = "dateFrom"
        const val COMPANY_NAME_REQUIRED_FIELD_ID = "companyName"
        const val DEMANDS_REQUIRED_FIELD_ID = "demands"

        fun testInstance(): WorkExperienceParams {
            return WorkExperienceParams(
                true,
                WorkExperienceProfileModel.testInstances()
            )
        }

        /**
         * Převod z DTO
         */
        operator fun invoke(dto: CandidateProfileDTO): WorkExperienceParams {
            return WorkExperienceParams(
                hasExperience = dto.workExperiences?.isNotEmpty() == true,
                workExperiences = WorkExperienceProfileModel(dto.workExperiences)
            )
        }

        /**
         * Převod z profilových dat
         */
        operator fun invoke(model: CvModel): WorkExperienceParams {
            return WorkExperienceParams(
                hasExperience = !model.workHistory.isNullOrEmpty(),
                workExperiences = WorkExperienceProfileModel.invokeFromWorkHistory(model.workHistory)
            )
        }
    }
}
