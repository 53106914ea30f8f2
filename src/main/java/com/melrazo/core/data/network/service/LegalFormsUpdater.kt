/*
 * Wraps updateLegalFormsInDataBase of a ProfessionsServiceImpl as a one-argument function taking a
 * LegalFormResponse list; the call's side effect is its only output.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.LegalFormResponse

private class LegalFormsUpdater(
    private val receiver: ProfessionsServiceImpl
) : Function1<List<LegalFormResponse>, Unit> {
    /**
     * invoke returns whatever the method returns, here Unit.
     */
    override fun invoke(legalForms: List<LegalFormResponse>) = receiver.updateLegalFormsInDataBase(legalForms)
}
