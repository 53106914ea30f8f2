/*
 * Forwards a Language list to updateLanguagesInDataBase on the bound ProfessionsServiceImpl and
 * returns Unit, matching Function1<List<Language>, Unit>.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.Language

/**
 * The descriptor's trailing V marks the void return that invoke yields as Unit.
 */
private class LanguagesUpdater(
    private val receiver: ProfessionsServiceImpl
) : Function1<List<Language>, Unit> {
    override fun invoke(languages: List<Language>) = receiver.updateLanguagesInDataBase(languages)
}
