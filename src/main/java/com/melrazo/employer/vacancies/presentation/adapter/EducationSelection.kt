/*
 * Forwards the selected EducationLevelModel unchanged to listener.setEducation, so the listener
 * can be passed where a plain function type is expected.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.education.EducationLevelModel

internal class EducationSelection(private val listener: VacancyCreateAdapter.Listener) : (EducationLevelModel) -> Unit {

    override fun invoke(education: EducationLevelModel) {
        listener.setEducation(education)
    }
}
