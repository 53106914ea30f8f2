/*
 * Forwards each Event to the fragment's showChangedFavoriteEvent, adapting that method to a
 * one-argument function.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.core.presentation.extension.Event

internal class ChangedFavoriteEventHandler(
    private val fragment: FavoriteVacanciesFragment
) : Function1<Event, Unit> {

    override fun invoke(event: Event) {
        fragment.showChangedFavoriteEvent(event)
    }
}
