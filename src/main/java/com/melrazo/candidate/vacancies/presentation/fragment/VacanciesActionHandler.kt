/*
 * Routes each VacanciesAction to the fragment's showVacanciesActionsEvent, so the fragment decides
 * how every action is presented.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAction

internal class VacanciesActionHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<VacanciesAction, Unit> {

    override fun invoke(action: VacanciesAction) {
        fragment.showVacanciesActionsEvent(action)
    }
}
