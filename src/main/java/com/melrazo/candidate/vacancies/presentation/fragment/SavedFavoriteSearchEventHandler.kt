/*
 * Forwards each saved-search Event to the fragment's showSavedFavoriteSearchEvent, adapting that
 * method to a one-argument function type.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.presentation.extension.Event

internal class SavedFavoriteSearchEventHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<Event, Unit> {

    override fun invoke(event: Event) {
        fragment.showSavedFavoriteSearchEvent(event)
    }
}
