/*
 * Sends any Throwable given to this callback directly into the fragment's processThrowable.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

internal class FavoriteVacanciesFragmentCompaniesError(
  private val receiver: FavoriteVacanciesFragment,
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) = receiver.processThrowable(throwable)
}
