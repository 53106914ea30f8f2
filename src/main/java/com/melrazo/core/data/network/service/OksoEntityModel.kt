/*
 * Unbound singleton property reference: get takes an OksoEntity and returns its model, an OksoDTO.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.OksoEntity
import kotlin.jvm.internal.PropertyReference1Impl

private object OksoEntityModel : PropertyReference1Impl(OksoEntity::class.java, "model", "getModel()Lcom/melrazo/core/domain/models/dto/OksoDTO;", 0) {
    override fun get(receiver: Any?) = (receiver as OksoEntity).model
}
