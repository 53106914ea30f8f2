/*
 * Binds the fragment into a no-argument callback that calls its showEmpty.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

internal class FavoriteVacanciesFragmentLoadStatesShowEmpty(
  private val receiver: FavoriteVacanciesFragment,
) : () -> Unit {
  override fun invoke() = receiver.showEmpty()
}
