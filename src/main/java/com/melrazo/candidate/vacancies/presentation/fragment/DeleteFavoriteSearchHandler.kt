/*
 * Wraps the favorite vacancies view model as a one-argument function, forwarding each filter
 * passed in as a delete click on that saved search.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel

internal class DeleteFavoriteSearchHandler(
    private val viewModel: FavoriteVacanciesViewModel
) : Function1<VacancyAutoSearchFilterModel, Unit> {

    override fun invoke(filter: VacancyAutoSearchFilterModel) {
        viewModel.clickFavoriteSearchDeleteButton(filter)
    }
}
