/*
 * Wraps the DAO's getSkills query as a no-argument function. Each invoke calls the DAO again and
 * returns its Single of entities unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.SkillEntity
import io.reactivex.Single

private class ProfessionsDaoGetSkills(
    private val dao: ProfessionsDao,
) : Function0<Single<List<SkillEntity>>> {
    override fun invoke(): Single<List<SkillEntity>> {
        return dao.getSkills()
    }
}
