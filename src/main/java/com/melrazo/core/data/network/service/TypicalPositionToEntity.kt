/*
 * Stateless singleton that maps a TypicalPositionDTO into a TypicalPositionEntity through that
 * entity's constructor, with no other logic.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.TypicalPositionEntity
import com.melrazo.core.domain.models.dto.TypicalPositionDTO

internal object TypicalPositionToEntity : (TypicalPositionDTO) -> TypicalPositionEntity {
    override fun invoke(position: TypicalPositionDTO) = TypicalPositionEntity(position)
}
