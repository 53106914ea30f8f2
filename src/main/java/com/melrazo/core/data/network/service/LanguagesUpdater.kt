/*
 * Forwards a Language list to updateLanguagesInDataBase on the bound ProfessionsServiceImpl and
 * returns Unit, matching Function1<List<Language>, Unit>.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.Language
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor's trailing V marks the void return that invoke yields as Unit.
 */
private class LanguagesUpdater(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "updateLanguagesInDataBase", "updateLanguagesInDataBase(Ljava/util/List;)V", 0), Function1<List<Language>, Unit> {
    override fun invoke(languages: List<Language>) = (receiver as ProfessionsServiceImpl).updateLanguagesInDataBase(languages)
}
