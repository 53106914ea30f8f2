/*
 * Binds a FavoriteVacanciesViewModel into a no-argument callback that calls
 * setSelectedVacanciesTab on it each time it is invoked.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel

internal class FavoriteVacanciesFragmentSelectVacanciesTab(
  private val receiver: FavoriteVacanciesViewModel,
) : () -> Unit {
  override fun invoke() = receiver.setSelectedVacanciesTab()
}
