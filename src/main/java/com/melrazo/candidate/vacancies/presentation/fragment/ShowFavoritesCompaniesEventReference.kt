/*
 * Wraps a FavoriteVacanciesFragment as a function value that takes a ContentEvent holding a list
 * of favorite companies.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.presentation.extension.ContentEvent

internal class ShowFavoritesCompaniesEventReference(
    private val fragment: FavoriteVacanciesFragment,
) : (ContentEvent<List<FavoriteCompanyModel>>) -> Unit {

    override fun invoke(event: ContentEvent<List<FavoriteCompanyModel>>) {
        // The whole event is passed through as is, without being unwrapped here.
        fragment.showFavoritesCompaniesEvent(event)
    }

}
