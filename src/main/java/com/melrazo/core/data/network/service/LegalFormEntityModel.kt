/*
 * Property reference singleton whose get casts its argument to LegalFormEntity and returns the
 * model field, a LegalFormResponse, so entity lists can be mapped to responses.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.LegalFormEntity
import kotlin.jvm.internal.PropertyReference1Impl

private object LegalFormEntityModel : PropertyReference1Impl(LegalFormEntity::class.java, "model", "getModel()Lcom/melrazo/core/data/network/response/LegalFormResponse;", 0) {
    override fun get(receiver: Any?) = (receiver as LegalFormEntity).model
}
