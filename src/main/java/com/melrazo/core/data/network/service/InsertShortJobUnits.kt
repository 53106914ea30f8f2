/*
 * Inserts a list of short-job unit entities through the DAO and returns the DAO's Long results
 * unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ShortJobUnitEntity

internal class InsertShortJobUnits(private val dao: ProfessionsDao) : (List<ShortJobUnitEntity>) -> List<Long> {
    override fun invoke(entities: List<ShortJobUnitEntity>) = dao.insertShortJobUnits(entities)
}
