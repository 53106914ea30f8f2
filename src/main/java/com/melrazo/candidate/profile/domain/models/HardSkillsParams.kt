/*
 * Holds a candidate's hard skills as a parcelable profile parameter that is built from the profile
 * DTO, split by level for display, and mapped back to network HardSkill objects.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.core.data.network.enums.HardSkillLevel
import com.melrazo.core.data.network.response.HardSkill
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class HardSkillsParams(
    val isDeleted: Boolean = false,
    val skills: List<HardSkillModel> = emptyList(),
) : BaseParams, Parcelable {
    companion object {
        fun testInstance() = HardSkillsParams(
            isDeleted = false,
            skills = HardSkillModel.testInstances(),
        )

        /**
         * isDeleted always starts false, and a null DTO conversion falls back to an empty list, so
         * later filters never see null.
         */
        operator fun invoke(dto: CandidateProfileDTO): HardSkillsParams {
            return HardSkillsParams(
                isDeleted = false,
                skills = HardSkillModel(dto.hardSkills) ?: emptyList(),
            )
        }
    }

    /**
     * Each getter filters the full list and keeps its order; a skill whose level is none of these
     * four lands in no group.
     */
    fun getExpertSkills(): List<HardSkillModel> = skills.filter { it.level == HardSkillLevel.EXPERT }
    fun getAdvancedSkills(): List<HardSkillModel> = skills.filter { it.level == HardSkillLevel.ADVANCED }
    fun getMiddleSkills(): List<HardSkillModel> = skills.filter { it.level == HardSkillLevel.MIDDLE }
    fun getBeginnerSkills(): List<HardSkillModel> = skills.filter { it.level == HardSkillLevel.BEGINNER }

    /**
     * Hard skills never report a field error.
     */
    override val errorFieldIds: List<String>
        get() = emptyList()


    /**
     * Yields null rather than an empty list when there are no skills.
     */
    fun toHardSkillList(): List<HardSkill>? {
        return skills.takeIf { it.isNotEmpty() }?.map { it.toHardSkill() }
    }
}
