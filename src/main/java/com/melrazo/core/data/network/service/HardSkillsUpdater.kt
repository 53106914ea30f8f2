/*
 * Binds a ProfessionsServiceImpl into a function from a hard-skill list to Unit, forwarding each
 * call to updateHardSkillsInDataBase.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.DictHardSkill

private class HardSkillsUpdater(
    private val receiver: ProfessionsServiceImpl
) : Function1<List<DictHardSkill>, Unit> {
    override fun invoke(dictHardSkills: List<DictHardSkill>) = receiver.updateHardSkillsInDataBase(dictHardSkills)
}
