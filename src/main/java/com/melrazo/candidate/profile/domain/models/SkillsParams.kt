/*
 * Holds the candidate's skills as optional categories and derives from them a flat skill list, a
 * completeness score and a DTO list; edits return copies, and instances come from a profile DTO, a
 * CV model or test data.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.dto.SkillDTO
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkillsParams(
    val skillCategories: SkillCategoriesUiModel? = null
) : BaseParams, Parcelable {
    // At least 4 skills count towards profile completeness
    val completenessInPercent: Float
        get() = if (skills.size >= 4) 5f
        else 0f

    /**
     * Flattened on every read; null categories give an empty list.
     */
    val skills: List<SkillUiModel> get() = skillCategories?.toSkillModels() ?: emptyList()

    override val errorFieldIds: List<String> get() = emptyList()

    fun addOrReplace(models: List<SkillUiModel>): SkillsParams {
        // A profile with no categories yet starts from empty ones, so that the added skills are kept.
        return copy(skillCategories = (skillCategories ?: SkillCategoriesUiModel()).addOrReplace(models))
    }

    fun remove(model: SkillUiModel): SkillsParams {
        return copy(skillCategories = skillCategories?.remove(model))
    }

    fun toSkillDTOList(): List<SkillDTO>? {
        // Null, not an empty list, when there are no categories or no skills.
        return skillCategories?.toSkillDTO()?.takeIf { it.isNotEmpty() }
    }

    companion object {
        fun testInstance() = SkillsParams(
            skillCategories = SkillCategoriesUiModel.testInstance()
        )

        operator fun invoke(dto: CandidateProfileDTO) = SkillsParams(
            skillCategories = SkillCategoriesUiModel(dto.skills)
        )

        operator fun invoke(model: CvModel) = SkillsParams(
            skillCategories = model.skillCategories
        )
    }
}
