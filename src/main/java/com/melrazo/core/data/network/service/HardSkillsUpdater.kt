/*
 * Binds a ProfessionsServiceImpl into a function from a hard-skill list to Unit, forwarding each
 * call to updateHardSkillsInDataBase.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.DictHardSkill
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity, owner class, name and JVM signature given to FunctionReferenceImpl are what
 * reflection and reference equality see, so they must match the method invoke calls.
 */
private class HardSkillsUpdater(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "updateHardSkillsInDataBase", "updateHardSkillsInDataBase(Ljava/util/List;)V", 0), Function1<List<DictHardSkill>, Unit> {
    override fun invoke(dictHardSkills: List<DictHardSkill>) = (receiver as ProfessionsServiceImpl).updateHardSkillsInDataBase(dictHardSkills)
}
