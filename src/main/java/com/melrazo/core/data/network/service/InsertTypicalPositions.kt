/*
 * Inserts a list of typical-position entities through the DAO and returns the DAO's Long results
 * unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.TypicalPositionEntity

internal class InsertTypicalPositions(private val dao: ProfessionsDao) : (List<TypicalPositionEntity>) -> List<Long> {
    override fun invoke(entities: List<TypicalPositionEntity>) = dao.insertTypicalPositions(entities)
}
