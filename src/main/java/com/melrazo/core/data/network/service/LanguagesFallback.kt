/*
 * Adapts a ProfessionsServiceImpl into a Throwable-to-Single function: the error is handed to
 * getLanguagesFromDataBase, whose Single of Language lists becomes the result.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.Language
import io.reactivex.Single
import kotlin.jvm.internal.FunctionReferenceImpl

private class LanguagesFallback(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "getLanguagesFromDataBase", "getLanguagesFromDataBase(Ljava/lang/Throwable;)Lio/reactivex/Single;", 0), Function1<Throwable, Single<List<Language>>> {
    /**
     * The receiver is the constructor argument, so the cast to ProfessionsServiceImpl holds.
     */
    override fun invoke(throwable: Throwable) = (receiver as ProfessionsServiceImpl).getLanguagesFromDataBase(throwable)
}
