/*
 * Routes any Throwable handed to this callback straight into the fragment's processThrowable.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

internal class FavoriteVacanciesFragmentSavedSearchError(
  private val receiver: FavoriteVacanciesFragment,
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) = receiver.processThrowable(throwable)
}
