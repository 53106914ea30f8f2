/*
 * Wraps a FavoriteVacanciesFragment as a function value that accepts PagingData of light vacancy
 * models.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.paging.PagingData
import com.melrazo.core.domain.models.vacancy.VacancyLightModel

internal class ShowVacanciesPagingDataReference(
    private val fragment: FavoriteVacanciesFragment,
) : (PagingData<VacancyLightModel>) -> Unit {

    override fun invoke(pagingData: PagingData<VacancyLightModel>) {
        // Each call forwards the same PagingData object to the fragment, unchanged.
        fragment.showVacanciesPagingData(pagingData)
    }
}
