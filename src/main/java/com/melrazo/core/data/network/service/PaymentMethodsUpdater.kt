/*
 * Forwards a TypeDTO list to updatePaymentMethodsInDataBase on the bound ProfessionsServiceImpl;
 * TypeDTO is also what PaymentMethodEntity.model returns.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.TypeDTO

private class PaymentMethodsUpdater(
    private val receiver: ProfessionsServiceImpl
) : Function1<List<TypeDTO>, Unit> {
    override fun invoke(paymentMethods: List<TypeDTO>) = receiver.updatePaymentMethodsInDataBase(paymentMethods)
}
