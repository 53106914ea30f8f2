/*
 * Derives display values from VacancyParams: company name, moderation info, salary range, and
 * localized experience and language texts. The text helpers take resource lookups as function
 * parameters, so callers supply getString or getQuantityString and no Context is needed here. The
 * item-model helpers return a copy with updated languages and accept only LanguageLevelModel; any
 * other model type throws IllegalStateException.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.ModerationInfoModel
import com.melrazo.core.domain.models.vacancy.SalaryModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.models.vacancy.VacancyParams

val VacancyParams.companyName get() = company?.name

fun VacancyParams.getModerationInfo() = ModerationInfoModel.fromVacancyModel(
    state = state,
    moderationComment = moderationComment,
    rejectionReason = rejectionReason
)

fun VacancyParams.getSalary() = SalaryModel(salaryMin, salaryMax)

fun VacancyParams.getRequiredExperienceText(
    getQuantityString: (id: Int, quantity: Int) -> String,
    getString: (id: Int) -> String
): String? {
    // Only EXP_4 uses the numeric requiredExperience as a plural count (5 picks the plural form
    // for five years), and yields null when that count is null; every other type maps straight to
    // its own string resource.
    return when (experience) {
        VacancyExperienceType.EXP_4 -> {
            requiredExperience?.let { quantity ->
                getQuantityString(R.plurals.count_years_plurals, quantity)
            }
        }
        else -> getString(experience.stringResId)
    }
}

/**
 * Each language becomes one line of text; an empty list gives an empty string.
 */
fun VacancyParams.getLanguagesText(getString: (id: Int) -> String): String {
    val list = languages.map { it.getText(getString) }
    return list.joinToString(separator = "\n")
}

fun VacancyParams.withUpdatedItemModel(model: BaseItemModel): VacancyParams {
    return when (model) {
        is LanguageLevelModel -> copy(languages = languages.addOrReplace(model))
        else -> throw IllegalStateException("Класс ${model::class.simpleName} не добавлен")
    }
}

fun VacancyParams.withRemovedItemModel(model: BaseItemModel): VacancyParams {
    return when (model) {
        is LanguageLevelModel -> copy(languages = languages.remove(model))
        else -> throw IllegalStateException("Класс ${model::class.simpleName} не добавлен")
    }
}
