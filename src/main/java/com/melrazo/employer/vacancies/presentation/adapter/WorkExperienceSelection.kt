/*
 * Hands each chosen VacancyExperienceType unchanged to listener.setWorkExperience, so an instance
 * can serve as a (VacancyExperienceType) -> Unit callback.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.vacancy.VacancyExperienceType

internal class WorkExperienceSelection(private val listener: VacancyCreateAdapter.Listener) : (VacancyExperienceType) -> Unit {

    override fun invoke(experienceType: VacancyExperienceType) {
        listener.setWorkExperience(experienceType)
    }
}
