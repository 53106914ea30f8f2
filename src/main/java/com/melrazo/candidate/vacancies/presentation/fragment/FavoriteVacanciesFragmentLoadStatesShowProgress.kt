/*
 * Forwards each loading flag, as given, to the fragment's showProgress method through a callback.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

internal class FavoriteVacanciesFragmentLoadStatesShowProgress(
  private val receiver: FavoriteVacanciesFragment,
) : (Boolean) -> Unit {
  override fun invoke(isLoading: Boolean) = receiver.showProgress(isLoading)
}
