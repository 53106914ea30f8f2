/*
 * Wraps a ProfessionsServiceImpl as a one-argument function that turns a Throwable into a Single
 * of hard skills by calling its getHardSkillsFromDataBase.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.DictHardSkill
import io.reactivex.Single
import kotlin.jvm.internal.FunctionReferenceImpl

private class HardSkillsFallback(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "getHardSkillsFromDataBase", "getHardSkillsFromDataBase(Ljava/lang/Throwable;)Lio/reactivex/Single;", 0), Function1<Throwable, Single<List<DictHardSkill>>> {
    /**
     * The cast always holds because the constructor only accepts a ProfessionsServiceImpl as
     * receiver.
     */
    override fun invoke(throwable: Throwable) = (receiver as ProfessionsServiceImpl).getHardSkillsFromDataBase(throwable)
}
