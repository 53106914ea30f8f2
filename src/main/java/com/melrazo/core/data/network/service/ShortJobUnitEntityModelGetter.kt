/*
 * A mapper with no state that returns, unchanged, the UnitDTO held in a ShortJobUnitEntity's model
 * property.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.domain.models.dto.UnitDTO

private object ShortJobUnitEntityModelGetter : Function1<ShortJobUnitEntity, UnitDTO?> {
    override fun invoke(p1: ShortJobUnitEntity) = p1.model
}
