/*
 * Forwards each chosen AcademicDegreeType unchanged to listener.setAcademicDegree and keeps no
 * state apart from the listener given at construction.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.AcademicDegreeType

internal class AcademicDegreeSelection(private val listener: VacancyCreateAdapter.Listener) : (AcademicDegreeType) -> Unit {

    override fun invoke(academicDegree: AcademicDegreeType) {
        listener.setAcademicDegree(academicDegree)
    }
}
