/*
 * Groups skills into five fixed category lists for the UI, and converts between those lists and
 * flat SkillDTO lists. Incoming DTOs go through the secondary constructor or companion invoke,
 * which keep only valid skills of each category. Every edit returns a new copy instead of changing
 * the lists. The flatten methods always emit the categories in the same order as the constructor
 * parameters.
 */
package com.melrazo.core.domain.models.skills

import android.os.Parcelable
import com.melrazo.core.data.network.enums.SkillCategory
import com.melrazo.core.domain.models.dto.SkillDTO
import com.melrazo.core.extension.plusIfNotNull
import kotlinx.parcelize.Parcelize

/**
 * Only the five constructor lists are parcelled. The isEmpty property is recomputed from them.
 */
@Parcelize
data class SkillCategoriesUiModel(
    val skillsRequirements: List<SkillUiModel> = listOf(),
    val personalQualities: List<SkillUiModel> = listOf(),
    val knowledgeRequirements: List<SkillUiModel> = listOf(),
    val toolsAndEquipmentUsed: List<SkillUiModel> = listOf(),
    val other: List<SkillUiModel> = listOf(),
) : Parcelable {

    /**
     * Each list is built by running the whole DTO list through byCategory once per category, so
     * the DTOs are converted five times. A skill whose category is not one of the five listed is
     * dropped.
     */
    constructor(
        skills: List<SkillDTO>
    ) : this(
        skillsRequirements = byCategory(
            category = SkillCategory.SKILLS_REQUIREMENTS,
            skills = skills
        ),
        personalQualities = byCategory(
            SkillCategory.PERSONAL_QUALITIES,
            skills = skills
        ),
        knowledgeRequirements = byCategory(
            SkillCategory.KNOWLEDGE_REQUIREMENTS,
            skills = skills
        ),
        toolsAndEquipmentUsed = byCategory(
            SkillCategory.TOOLS_AND_EQUIPMENT_USED,
            skills = skills
        ),
        other = byCategory(
            SkillCategory.OTHER,
            skills = skills
        ),
    )

    companion object {
        // Accepts a nullable list, so a null DTO list gives a null model instead of an empty one.
        // A non-null argument goes straight to the secondary constructor.
        operator fun invoke(skills: List<SkillDTO>?): SkillCategoriesUiModel? {
            return skills?.let { SkillCategoriesUiModel(it) }
        }

        // Converts the DTOs with SkillUiModel(skills), then keeps entries of the given category
        // whose isValid() returns true.
        fun byCategory(
            category: SkillCategory,
            skills: List<SkillDTO>
        ): List<SkillUiModel> = SkillUiModel(skills)
            .filter { it.category == category }
            .filter { it.isValid() }

        // Sample data with exactly one named skill in each category.
        fun testInstance() = SkillCategoriesUiModel(
            skillsRequirements = listOf(
                SkillUiModel
                    .testInstance(SkillCategory.SKILLS_REQUIREMENTS)
                    .copy(skillName = "Стрессоустойчивость"),
            ),
            personalQualities = listOf(
                SkillUiModel
                    .testInstance(SkillCategory.PERSONAL_QUALITIES)
                    .copy(skillName = "Доброта"),
            ),
            knowledgeRequirements = listOf(
                SkillUiModel
                    .testInstance(SkillCategory.KNOWLEDGE_REQUIREMENTS)
                    .copy(skillName = "Телефонные переговоры"),
            ),
            toolsAndEquipmentUsed = listOf(
                SkillUiModel
                    .testInstance(SkillCategory.TOOLS_AND_EQUIPMENT_USED)
                    .copy(skillName = "Бизнес-тренер"),
            ),
            other = listOf(
                SkillUiModel
                    .testInstance(SkillCategory.OTHER)
                    .copy(skillName = "Бизнес-консультант"),
            ),
        )
    }

    /**
     * True only when all five lists are empty.
     */
    val isEmpty: Boolean
        get() = skillsRequirements.isEmpty()
                && personalQualities.isEmpty()
                && knowledgeRequirements.isEmpty()
                && toolsAndEquipmentUsed.isEmpty()
                && other.isEmpty()

    /**
     * Order is skillsRequirements, personalQualities, knowledgeRequirements,
     * toolsAndEquipmentUsed, other.
     */
    fun toSkillModels() = listOf(
        skillsRequirements,
        personalQualities,
        knowledgeRequirements,
        toolsAndEquipmentUsed,
        other
    ).flatten()

    fun toSkillIds(): List<String> = toSkillModels()
        .map { it.skillId }

    fun toSkillDTO() = listOf(
        skillsRequirements.map(SkillUiModel::toSkillDTO),
        personalQualities.map(SkillUiModel::toSkillDTO),
        knowledgeRequirements.map(SkillUiModel::toSkillDTO),
        toolsAndEquipmentUsed.map(SkillUiModel::toSkillDTO),
        other.map(SkillUiModel::toSkillDTO)
    ).flatten()

    /**
     * Every list first drops any entry matching the model, so a skill that changes category leaves
     * its old list. Only the list whose category equals model.category gets the model appended at
     * the end. For example, a PERSONAL_QUALITIES model with id 7 removes id 7 from the first four
     * lists, and same-name entries from other. It is then added only to personalQualities.
     */
    fun addOrReplace(model: SkillUiModel) = copy(
        skillsRequirements.plus(
            category = SkillCategory.SKILLS_REQUIREMENTS,
            model = model
        ),
        personalQualities.plus(
            category = SkillCategory.PERSONAL_QUALITIES,
            model = model
        ),
        knowledgeRequirements.plus(
            category = SkillCategory.KNOWLEDGE_REQUIREMENTS,
            model = model
        ),
        toolsAndEquipmentUsed.plus(
            category = SkillCategory.TOOLS_AND_EQUIPMENT_USED,
            model = model
        ),
        other.plus(
            category = SkillCategory.OTHER,
            model = model
        )
    )

    /**
     * Replaces all five lists with the given models split by category. Current contents are
     * discarded, not merged.
     */
    fun addOrReplace(models: List<SkillUiModel>) = copy(
        skillsRequirements = models.filter { it.category == SkillCategory.SKILLS_REQUIREMENTS },
        personalQualities = models.filter { it.category == SkillCategory.PERSONAL_QUALITIES },
        knowledgeRequirements = models.filter { it.category == SkillCategory.KNOWLEDGE_REQUIREMENTS },
        toolsAndEquipmentUsed = models.filter { it.category == SkillCategory.TOOLS_AND_EQUIPMENT_USED },
        other = models.filter { it.category == SkillCategory.OTHER },
    )

    /**
     * Removes by skillId from every list, OTHER included.
     */
    fun remove(model: SkillUiModel) = copy(
        skillsRequirements = skillsRequirements.filterNot { it.skillId == model.skillId },
        personalQualities = personalQualities.filterNot { it.skillId == model.skillId },
        knowledgeRequirements = knowledgeRequirements.filterNot { it.skillId == model.skillId },
        toolsAndEquipmentUsed = toolsAndEquipmentUsed.filterNot { it.skillId == model.skillId },
        other = other.filterNot { it.skillId == model.skillId },
    )

    // Skills in OTHER are matched by name, all other categories by id
    private fun List<SkillUiModel>.plus(
        model: SkillUiModel,
        category: SkillCategory
    ) = when (category) {
        // For lists other than the model's own category, plusIfNotNull receives null, so the entry
        // is only removed, never added.
        SkillCategory.OTHER -> filterNot { it.skillName == model.skillName }
        else -> filterNot { it.skillId == model.skillId }
    }.plusIfNotNull(
        if (model.category == category) model
        else null
    )
}
