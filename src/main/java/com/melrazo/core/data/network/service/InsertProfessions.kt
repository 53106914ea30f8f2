/*
 * Inserts a list of profession entities through the DAO and returns the DAO's Long results
 * unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfessionEntity

internal class InsertProfessions(private val dao: ProfessionsDao) : (List<ProfessionEntity>) -> List<Long> {
    override fun invoke(entities: List<ProfessionEntity>) = dao.insertProfessions(entities)
}
