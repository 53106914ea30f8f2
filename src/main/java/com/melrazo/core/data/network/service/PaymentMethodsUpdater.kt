/*
 * Forwards a TypeDTO list to updatePaymentMethodsInDataBase on the bound ProfessionsServiceImpl;
 * TypeDTO is also what PaymentMethodEntity.model returns.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.TypeDTO
import kotlin.jvm.internal.FunctionReferenceImpl

private class PaymentMethodsUpdater(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "updatePaymentMethodsInDataBase", "updatePaymentMethodsInDataBase(Ljava/util/List;)V", 0), Function1<List<TypeDTO>, Unit> {
    override fun invoke(paymentMethods: List<TypeDTO>) = (receiver as ProfessionsServiceImpl).updatePaymentMethodsInDataBase(paymentMethods)
}
