/*
 * Inserts a list of short-job busy-kind entities through the DAO and returns the DAO's Long
 * results unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity

internal class InsertShortJobBusyKinds(private val dao: ProfessionsDao) : (List<ShortJobBusyKindEntity>) -> List<Long> {
    override fun invoke(entities: List<ShortJobBusyKindEntity>) = dao.insertShortJobBusyKinds(entities)
}
