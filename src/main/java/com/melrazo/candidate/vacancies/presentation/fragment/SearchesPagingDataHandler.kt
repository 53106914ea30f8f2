/*
 * Passes each PagingData of saved search filters to the fragment's showSearchesPagingData; the
 * handler neither buffers nor transforms the paging stream.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.paging.PagingData
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel

internal class SearchesPagingDataHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<PagingData<VacancyAutoSearchFilterModel>, Unit> {

    override fun invoke(pagingData: PagingData<VacancyAutoSearchFilterModel>) {
        fragment.showSearchesPagingData(pagingData)
    }
}
