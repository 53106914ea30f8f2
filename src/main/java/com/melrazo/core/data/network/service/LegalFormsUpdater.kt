/*
 * Wraps updateLegalFormsInDataBase of a ProfessionsServiceImpl as a one-argument function taking a
 * LegalFormResponse list; the call's side effect is its only output.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.LegalFormResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class LegalFormsUpdater(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "updateLegalFormsInDataBase", "updateLegalFormsInDataBase(Ljava/util/List;)V", 0), Function1<List<LegalFormResponse>, Unit> {
    /**
     * invoke returns whatever the method returns, here Unit.
     */
    override fun invoke(legalForms: List<LegalFormResponse>) = (receiver as ProfessionsServiceImpl).updateLegalFormsInDataBase(legalForms)
}
