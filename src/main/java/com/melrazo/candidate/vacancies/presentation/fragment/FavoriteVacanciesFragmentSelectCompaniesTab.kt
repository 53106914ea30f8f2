/*
 * Binds a FavoriteVacanciesViewModel into a no-argument callback that calls
 * setSelectedCompaniesTab on it each time it is invoked.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel

internal class FavoriteVacanciesFragmentSelectCompaniesTab(
  private val receiver: FavoriteVacanciesViewModel,
) : () -> Unit {
  override fun invoke() = receiver.setSelectedCompaniesTab()
}
