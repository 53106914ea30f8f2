/*
 * A mapper with no state that returns the TypeDTO stored in a ShortJobCategoryEntity's model
 * property, one entity per call.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.domain.models.dto.TypeDTO

private object ShortJobCategoryEntityModelGetter : Function1<ShortJobCategoryEntity, TypeDTO?> {
    override fun invoke(p1: ShortJobCategoryEntity) = p1.model
}
