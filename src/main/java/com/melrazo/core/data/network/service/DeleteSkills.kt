/*
 * Exposes the DAO's skill delete as a plain no-argument function.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao

internal class DeleteSkills(private val dao: ProfessionsDao) : () -> Unit {
    override fun invoke() {
        dao.deleteSkills()
    }
}
