/*
 * Given a Throwable, delegates it to getLegalFormsFromDataBase of the bound ProfessionsServiceImpl
 * and returns that Single of LegalFormResponse lists as its result.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.LegalFormResponse
import io.reactivex.Single

/**
 * The name and signature strings must stay in step with the real method, since reflection reads
 * them.
 */
private class LegalFormsFallback(
    private val receiver: ProfessionsServiceImpl
) : Function1<Throwable, Single<List<LegalFormResponse>>> {
    override fun invoke(throwable: Throwable) = receiver.getLegalFormsFromDataBase(throwable)
}
