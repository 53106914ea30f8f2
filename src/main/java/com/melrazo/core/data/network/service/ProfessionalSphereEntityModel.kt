/*
 * Singleton property reference that maps a ProfessionalSphereEntity to its model, a
 * ProfessionalSphere; a null or non-entity argument to get makes the cast throw.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import kotlin.jvm.internal.PropertyReference1Impl

private object ProfessionalSphereEntityModel : PropertyReference1Impl(ProfessionalSphereEntity::class.java, "model", "getModel()Lcom/melrazo/core/data/network/response/ProfessionalSphere;", 0) {
    override fun get(receiver: Any?) = (receiver as ProfessionalSphereEntity).model
}
