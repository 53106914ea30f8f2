/*
 * Maps a required-experience value, with an optional upper bound, to one of five experience
 * brackets and gives each bracket's display string resource.
 */
package com.melrazo.core.domain.models.vacancy

import com.melrazo.core.R

enum class VacancyExperienceType(
    val min: Int, val max: Int? = null
) {
    EXP_0(0, null),
    EXP_1(1, 3),
    EXP_2(3, 6),
    EXP_3(6, null),
    EXP_4(7, null),
    ;

    val stringResId: Int get() = when(this) {
        EXP_0 -> R.string.vacancy_experience_type_0
        EXP_1 -> R.string.vacancy_experience_type_1
        EXP_2 -> R.string.vacancy_experience_type_2
        EXP_3 -> R.string.vacancy_experience_type_3
        EXP_4 -> R.string.vacancy_experience_type_4
    }

    companion object {

        /**
         * A null experience counts as 0 and gives EXP_0; otherwise max must equal a bracket's own
         * max, so (3, 6) fails EXP_1 and returns EXP_2, while (2, null) falls through to EXP_4.
         */
        operator fun invoke(requiredExperience: Int?, max: Int? = null): VacancyExperienceType {
            val exp = (requiredExperience ?: 0)

            return when {
                exp == 0 -> EXP_0
                (exp >= EXP_1.min && exp < 4) && (max == EXP_1.max) -> EXP_1
                (exp >= EXP_2.min && exp < 7) && (max == EXP_2.max) -> EXP_2
                exp == 6 && (max == null) -> EXP_3
                else -> EXP_4
            }
        }
    }
}
