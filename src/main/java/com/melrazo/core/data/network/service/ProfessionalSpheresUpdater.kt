/*
 * One-argument function bound to a ProfessionsServiceImpl that hands a ProfessionalSphere list to
 * updateProfessionalSpheresInDataBase and returns Unit.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.ProfessionalSphere
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * If the method is renamed or its parameter type changes, the name and descriptor strings here
 * must change too.
 */
private class ProfessionalSpheresUpdater(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "updateProfessionalSpheresInDataBase", "updateProfessionalSpheresInDataBase(Ljava/util/List;)V", 0), Function1<List<ProfessionalSphere>, Unit> {
    override fun invoke(professionalSpheres: List<ProfessionalSphere>) = (receiver as ProfessionsServiceImpl).updateProfessionalSpheresInDataBase(professionalSpheres)
}
