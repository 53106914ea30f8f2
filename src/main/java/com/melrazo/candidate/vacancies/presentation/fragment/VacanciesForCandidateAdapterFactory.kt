/*
 * A stateless singleton function that builds a new VacanciesForCandidateAdapter every time it is
 * invoked.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.presentation.adapter.VacanciesForCandidateAdapter

internal object VacanciesForCandidateAdapterFactory : () -> VacanciesForCandidateAdapter {

    override fun invoke() = VacanciesForCandidateAdapter()

}
