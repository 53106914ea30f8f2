/*
 * Forwards each deleted-search Event to the fragment's showDeletedFavoriteSearchEvent, adapting
 * that method to a one-argument function type.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.presentation.extension.Event

internal class DeletedFavoriteSearchEventHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<Event, Unit> {

    override fun invoke(event: Event) {
        fragment.showDeletedFavoriteSearchEvent(event)
    }
}
