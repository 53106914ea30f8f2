/*
 * Forwards every Boolean received, true or false, to the fragment's needToRefreshSearches.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

internal class RefreshSearchesHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<Boolean, Unit> {

    override fun invoke(refresh: Boolean) {
        fragment.needToRefreshSearches(refresh)
    }
}
