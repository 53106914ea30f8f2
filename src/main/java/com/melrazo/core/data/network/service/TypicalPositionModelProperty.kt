/*
 * Singleton property object that hands every KProperty1 member to TypicalPositionEntity::model, so
 * reading it yields that entity's nullable model.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.TypicalPositionEntity
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import kotlin.reflect.KProperty1

internal data object TypicalPositionModelProperty : KProperty1<TypicalPositionEntity, TypicalPositionDTO?> by TypicalPositionEntity::model
