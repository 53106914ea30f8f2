/*
 * Binds a VacanciesAndFavoriteViewModel into a one-argument callback that passes each given
 * VacancyLightModel, unchanged, to clickVacancyItem on that view model.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel

internal class FavoriteVacanciesFragmentClickVacancyItem(
  private val receiver: VacanciesAndFavoriteViewModel,
) : (VacancyLightModel) -> Unit {
  override fun invoke(vacancy: VacancyLightModel) = receiver.clickVacancyItem(vacancy)
}
