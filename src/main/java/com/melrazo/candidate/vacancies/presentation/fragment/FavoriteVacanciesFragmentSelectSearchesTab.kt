/*
 * Binds a FavoriteVacanciesViewModel into a no-argument callback that calls setSelectedSearchesTab
 * on it each time it runs.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel

internal class FavoriteVacanciesFragmentSelectSearchesTab(
  private val receiver: FavoriteVacanciesViewModel,
) : () -> Unit {
  override fun invoke() = receiver.setSelectedSearchesTab()
}
