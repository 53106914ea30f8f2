/*
 * Adapts a ProfessionsServiceImpl into a Throwable-to-Single function: the error is handed to
 * getLanguagesFromDataBase, whose Single of Language lists becomes the result.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.Language
import io.reactivex.Single

private class LanguagesFallback(
    private val receiver: ProfessionsServiceImpl
) : Function1<Throwable, Single<List<Language>>> {
    override fun invoke(throwable: Throwable) = receiver.getLanguagesFromDataBase(throwable)
}
