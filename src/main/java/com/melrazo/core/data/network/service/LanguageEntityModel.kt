/*
 * Stateless singleton reading the model property of a LanguageEntity as a Language; passing any
 * other type to get makes the cast throw.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.LanguageEntity
import kotlin.jvm.internal.PropertyReference1Impl

private object LanguageEntityModel : PropertyReference1Impl(LanguageEntity::class.java, "model", "getModel()Lcom/melrazo/core/data/network/request/Language;", 0) {
    override fun get(receiver: Any?) = (receiver as LanguageEntity).model
}
