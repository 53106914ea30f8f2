/*
 * Factory that builds a brand-new FavoriteSearchesAdapter on every call, with no caching.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.adapter.FavoriteSearchesAdapter

internal object FavoriteVacanciesFragmentSearchesAdapter : () -> FavoriteSearchesAdapter {
  override fun invoke() = FavoriteSearchesAdapter()
}
