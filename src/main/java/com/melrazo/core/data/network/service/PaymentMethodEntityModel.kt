/*
 * Reads model from a PaymentMethodEntity, yielding a TypeDTO; the descriptor names getModel, so
 * model must stay a property with that getter.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.PaymentMethodEntity
import kotlin.jvm.internal.PropertyReference1Impl

private object PaymentMethodEntityModel : PropertyReference1Impl(PaymentMethodEntity::class.java, "model", "getModel()Lcom/melrazo/core/domain/models/dto/TypeDTO;", 0) {
    override fun get(receiver: Any?) = (receiver as PaymentMethodEntity).model
}
