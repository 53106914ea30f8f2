/*
 * Extends the stored-record contract with conversion between an entity and its domain model.
 */
package com.melrazo.core.data.database.entity.base

import com.melrazo.core.domain.models.base.BaseModel

interface BaseModelEntity<Model : BaseModel> : BaseEntity {
    fun updateModel(model: Model): BaseModelEntity<Model>

    fun toModel(): Model
}
