/*
 * Wraps a ProfessionsServiceImpl as a one-argument function that turns a Throwable into a Single
 * of hard skills by calling its getHardSkillsFromDataBase.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.DictHardSkill
import io.reactivex.Single

private class HardSkillsFallback(
    private val receiver: ProfessionsServiceImpl
) : Function1<Throwable, Single<List<DictHardSkill>>> {
    override fun invoke(throwable: Throwable) = receiver.getHardSkillsFromDataBase(throwable)
}
