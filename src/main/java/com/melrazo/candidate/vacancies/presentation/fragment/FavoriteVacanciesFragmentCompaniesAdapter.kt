/*
 * Factory that builds a brand-new FavoriteCompaniesAdapter on every call and never hands back a
 * previous instance.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.adapter.FavoriteCompaniesAdapter

internal object FavoriteVacanciesFragmentCompaniesAdapter : () -> FavoriteCompaniesAdapter {
    override fun invoke() = FavoriteCompaniesAdapter()
}
