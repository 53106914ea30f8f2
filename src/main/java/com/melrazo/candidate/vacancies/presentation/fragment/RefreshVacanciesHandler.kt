/*
 * Forwards every Boolean received, true or false, to the fragment's needToRefreshVacancies.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

internal class RefreshVacanciesHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<Boolean, Unit> {

    override fun invoke(refresh: Boolean) {
        fragment.needToRefreshVacancies(refresh)
    }
}
