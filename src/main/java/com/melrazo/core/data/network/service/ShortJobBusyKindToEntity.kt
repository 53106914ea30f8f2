/*
 * Stateless singleton that maps a TypeDTO into a ShortJobBusyKindEntity through that entity's
 * constructor.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.domain.models.dto.TypeDTO

internal object ShortJobBusyKindToEntity : (TypeDTO) -> ShortJobBusyKindEntity {
    override fun invoke(type: TypeDTO) = ShortJobBusyKindEntity(type)
}
