/*
 * List action whose invoke hands a PaymentMethodEntity list to the bound ProfessionsDao
 * insertPaymentMethods method and returns that method's List of Long unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.PaymentMethodEntity

internal class InsertPaymentMethodsAction(delegate: (List<PaymentMethodEntity>) -> List<Long>) :
    (List<PaymentMethodEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::insertPaymentMethods)
}
