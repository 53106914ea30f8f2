/*
 * A no-argument function bound to a ProfessionsDao; every invoke calls getHardSkills anew and
 * returns its Single of HardSkillEntity lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.HardSkillEntity
import io.reactivex.Single

/**
 * Arity 0 matches the empty parameter list in the signature string.
 */
private class HardSkillsDaoQuery(
    private val receiver: ProfessionsDao
) : Function0<Single<List<HardSkillEntity>>> {
    override fun invoke() = receiver.getHardSkills()
}
