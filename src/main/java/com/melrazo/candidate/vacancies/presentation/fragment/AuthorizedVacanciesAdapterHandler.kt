/*
 * Pushes each authorization flag straight into the vacancies adapter through setAuthorized,
 * without going through the fragment.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.presentation.adapter.VacanciesForCandidateAdapter

internal class AuthorizedVacanciesAdapterHandler(
    private val adapter: VacanciesForCandidateAdapter
) : Function1<Boolean, Unit> {

    override fun invoke(authorized: Boolean) {
        adapter.setAuthorized(authorized)
    }
}
