/*
 * A no-argument function bound to a ProfessionsDao; every invoke calls getHardSkills anew and
 * returns its Single of HardSkillEntity lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.HardSkillEntity
import io.reactivex.Single
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches the empty parameter list in the signature string.
 */
private class HardSkillsDaoQuery(
    receiver: ProfessionsDao
) : FunctionReferenceImpl(0, receiver, ProfessionsDao::class.java, "getHardSkills", "getHardSkills()Lio/reactivex/Single;", 0), Function0<Single<List<HardSkillEntity>>> {
    override fun invoke() = (receiver as ProfessionsDao).getHardSkills()
}
