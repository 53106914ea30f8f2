/*
 * Binds the fragment into a one-argument callback that passes each list of FavoriteCompanyModel,
 * unchanged and possibly empty, to setupFavoritesCompanies.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.domain.models.company.FavoriteCompanyModel

internal class FavoriteVacanciesFragmentSetupFavoritesCompanies(
  private val receiver: FavoriteVacanciesFragment,
) : (List<FavoriteCompanyModel>) -> Unit {
  override fun invoke(companies: List<FavoriteCompanyModel>) = receiver.setupFavoritesCompanies(companies)
}
