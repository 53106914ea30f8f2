/*
 * A mapper with no state that returns, unchanged, the TypeDTO held in a ShortJobBusyKindEntity's
 * model property.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.domain.models.dto.TypeDTO

private object ShortJobBusyKindEntityModelGetter : Function1<ShortJobBusyKindEntity, TypeDTO?> {
    override fun invoke(p1: ShortJobBusyKindEntity) = p1.model
}
