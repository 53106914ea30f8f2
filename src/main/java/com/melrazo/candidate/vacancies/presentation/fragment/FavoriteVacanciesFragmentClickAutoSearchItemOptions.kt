/*
 * Binds a VacanciesAndFavoriteViewModel into a one-argument callback; each call hands the given
 * auto-search filter, unchanged, to the view model's clickAutoSearchItemOptions.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel

internal class FavoriteVacanciesFragmentClickAutoSearchItemOptions(
  private val receiver: VacanciesAndFavoriteViewModel,
) : (VacancyAutoSearchFilterModel) -> Unit {
  override fun invoke(filter: VacancyAutoSearchFilterModel) = receiver.clickAutoSearchItemOptions(filter)
}
