/*
 * Supplier bound to a ProfessionsDao that calls getPaymentMethods on every invoke, producing a
 * Single of PaymentMethodEntity lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import io.reactivex.Single

private class PaymentMethodsDaoQuery(
    private val receiver: ProfessionsDao
) : Function0<Single<List<PaymentMethodEntity>>> {
    /**
     * The Single is returned as the DAO hands it back; no mapping to TypeDTO happens here.
     */
    override fun invoke() = receiver.getPaymentMethods()
}
