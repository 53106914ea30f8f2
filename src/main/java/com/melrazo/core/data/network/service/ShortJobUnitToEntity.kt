/*
 * Stateless singleton that maps a UnitDTO into a ShortJobUnitEntity through that entity's
 * constructor.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.domain.models.dto.UnitDTO

internal object ShortJobUnitToEntity : (UnitDTO) -> ShortJobUnitEntity {
    override fun invoke(unit: UnitDTO) = ShortJobUnitEntity(unit)
}
