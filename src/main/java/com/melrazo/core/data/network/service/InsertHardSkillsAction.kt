/*
 * List action whose invoke hands a HardSkillEntity list to the bound ProfessionsDao
 * insertHardSkills method and returns that method's List of Long unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.HardSkillEntity

internal class InsertHardSkillsAction(delegate: (List<HardSkillEntity>) -> List<Long>) :
    (List<HardSkillEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::insertHardSkills)
}
