/*
 * Binds a FavoriteCompaniesViewModel into a one-argument callback that passes each given
 * FavoriteCompanyModel, unchanged, to clickCompanyFavoriteButton on that view model.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteCompaniesViewModel
import com.melrazo.core.domain.models.company.FavoriteCompanyModel

internal class FavoriteVacanciesFragmentClickCompanyFavoriteButton(
  private val receiver: FavoriteCompaniesViewModel,
) : (FavoriteCompanyModel) -> Unit {
  override fun invoke(company: FavoriteCompanyModel) = receiver.clickCompanyFavoriteButton(company)
}
