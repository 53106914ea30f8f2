/*
 * Forwards each FavoritesTabs value to the fragment's onSelectedTabUpdated, letting the fragment
 * react to tab changes through a plain callback.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel

internal class SelectedTabUpdatedHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<FavoriteVacanciesViewModel.FavoritesTabs, Unit> {

    override fun invoke(tab: FavoriteVacanciesViewModel.FavoritesTabs) {
        fragment.onSelectedTabUpdated(tab)
    }
}
