/*
 * Zero-argument action that invokes the ProfessionsDao deleteHardSkills method it was bound to at
 * construction.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao

internal class DeleteHardSkillsAction(delegate: () -> Unit) : () -> Unit by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::deleteHardSkills)
}
