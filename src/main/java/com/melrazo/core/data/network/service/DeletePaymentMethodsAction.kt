/*
 * Zero-argument action that invokes the ProfessionsDao deletePaymentMethods method it was bound to
 * at construction.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao

internal class DeletePaymentMethodsAction(delegate: () -> Unit) : () -> Unit by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::deletePaymentMethods)
}
