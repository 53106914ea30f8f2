/*
 * A singleton, unbound property reference that reads model from a HardSkillEntity, so it can map
 * each entity to a DictHardSkill.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.HardSkillEntity
import kotlin.jvm.internal.PropertyReference1Impl

private object HardSkillEntityModel : PropertyReference1Impl(HardSkillEntity::class.java, "model", "getModel()Lcom/melrazo/core/data/network/request/DictHardSkill;", 0) {
    override fun get(receiver: Any?) = (receiver as HardSkillEntity).model
}
