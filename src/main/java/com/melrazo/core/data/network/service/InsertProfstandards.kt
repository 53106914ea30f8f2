/*
 * Inserts a list of profstandard entities through the DAO and returns the DAO's Long results
 * unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfstandardEntity

internal class InsertProfstandards(private val dao: ProfessionsDao) : (List<ProfstandardEntity>) -> List<Long> {
    override fun invoke(entities: List<ProfstandardEntity>) = dao.insertProfstandards(entities)
}
