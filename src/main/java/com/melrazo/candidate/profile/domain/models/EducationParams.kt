/*
 * Holds the education section of a candidate profile: the overall level, the academic degree, the
 * list of education entries and the user's birthday, which is used for the graduation year check.
 * It is built from the profile DTO, changed through addOrReplace and remove, which return copies
 * rather than mutating, and validated through getErrorFieldIds, whose ids name the form fields in
 * error. The top-level level and degree follow the entry that was last added or edited, or the
 * last one left after a removal. Entries are converted back to core models or DTOs for saving.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.EducationProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.getBirthday
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.extension.getYearValue
import kotlinx.parcelize.Parcelize
import org.jetbrains.annotations.TestOnly
import java.util.Date

@Parcelize
data class EducationParams(
    val level: EducationLevelModel? = null,
    val academicDegree: AcademicDegreeType? = null,
    val educations: List<EducationProfileModel> = emptyList(),
    val userBirthday: Date? = null,
) : BaseParams, Parcelable {

    /**
     * Only level counts toward this value, so it is either 0 or 25.
     */
    val completenessInPercent: Float
        get() {
            var percent = 0f

            if (level != null) {
                percent += 25f
            }

            return percent
        }

    /**
     * Gives 0 when no birthday is known, so the birthday check then flags only required years of 0
     * or below.
     */
    val userYearOfBirth: Int
        get() = userBirthday?.getYearValue() ?: 0

    /**
     * Each check adds its id at most once, however many entries fail it, and the order is fixed:
     * level, institute name, graduate year, then birthday. An empty educations list yields an
     * empty result.
     */
    override val errorFieldIds: List<String> get() {
        val levelError = if (educations
            .any { model -> model.isLevelEmpty }) LEVEL_REQUIRED_FIELD_ID else null
        val instituteNameError = if (educations
            .any { model -> model.isInstituteNameRequired && model.isInstituteNameEmpty }) INSTITUTE_NAME_REQUIRED_FIELD_ID else null
        val graduateYearError = if (educations
            .any { model -> model.isGraduateYearRequired && model.isGraduateYearEmpty }) GRADUATE_YEAR_REQUIRED_FIELD_ID else null
        val graduateYearLessBirthdayError = if (educations
            .any { model -> isGraduateYearLessBirthdayError(model) }) GRADUATE_YEAR_LESS_BIRTHDAY_FIELD_ID else null

        return listOfNotNull(
            levelError,
            instituteNameError,
            graduateYearError,
            graduateYearLessBirthdayError
        )
    }

    /**
     * Example: with a birthday in 1990, a required year of 1990 gives true and 1991 gives false.
     * Entries whose year is not required are never flagged.
     */
    fun isGraduateYearLessBirthdayError(model: EducationProfileModel): Boolean =
        model.isGraduateYearRequired && model.graduateYear <= userYearOfBirth

    fun addOrReplace(model: EducationProfileModel): EducationParams {
        // A null id marks a new entry, which is appended, so several new entries can all share a
        // null id.
        return if (model.id == null) {
            copy(
                level = model.level,
                academicDegree = model.academicDegree,
                educations = educations.plus(model)
            )
        } else {
            // Every entry with a matching id is replaced; if none matches, the list stays as it
            // was but level and degree still take the model's values.
            copy(
                level = model.level,
                academicDegree = model.academicDegree,
                educations = educations.map {
                    if (it.id == model.id) {
                        model
                    } else {
                        it
                    }
                }
            )
        }
    }

    fun remove(model: EducationProfileModel): EducationParams {
        // Drops every entry with the same id, so a model with a null id removes all entries that
        // have no id.
        val updatedList = educations.filterNot { item -> item.id == model.id }
        // Level and degree come from the last remaining entry and become null when the list ends
        // up empty.
        val lastEducation = updatedList.lastOrNull()
        return copy(
            level = lastEducation?.level,
            academicDegree = lastEducation?.academicDegree,
            educations = updatedList,
        )
    }

    fun toEducationModelList(): List<EducationModel> {
        // Each entry's list position becomes its core model index, so indices follow the current
        // order.
        return educations.mapIndexed { index, education ->
            education.toEducationModel(index)
        }
    }

    fun toEducationProfileDTOList(): List<EducationProfileDTO>? {
        // Returns null rather than an empty list when there are no entries.
        return educations.takeIf { it.isNotEmpty() }?.map { it.toEducationProfileDTO() }
    }

    companion object {
        const val LEVEL_REQUIRED_FIELD_ID = "level"
        const val INSTITUTE_NAME_REQUIRED_FIELD_ID = "instituteName"
        const val GRADUATE_YEAR_REQUIRED_FIELD_ID = "graduateYear"
        const val GRADUATE_YEAR_LESS_BIRTHDAY_FIELD_ID = "graduateYear@LessBirthday"

        /**
         * A missing level DTO leaves level null; the entries and birthday come from the same
         * profile DTO.
         */
        operator fun invoke(dto: CandidateProfileDTO): EducationParams {
            return EducationParams(
                level = dto.educationLevelDto?.let { EducationLevelModel(it) },
                academicDegree = dto.academicDegree,
                educations = EducationProfileModel(dto.educations),
                userBirthday = dto.getBirthday(),
            )
        }

        @TestOnly
        fun testInstance(): EducationParams {
            return EducationParams(
                level = EducationLevelModel.testInstance(),
                educations = EducationProfileModel.testInstances(),
                userBirthday = BasicInformationParams.testInstance().birthday
            )
        }
    }
}
