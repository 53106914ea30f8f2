/*
 * One-argument function bound to a ProfessionsServiceImpl that hands a ProfessionalSphere list to
 * updateProfessionalSpheresInDataBase and returns Unit.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.ProfessionalSphere

/**
 * If the method is renamed or its parameter type changes, the name and descriptor strings here
 * must change too.
 */
private class ProfessionalSpheresUpdater(
    private val receiver: ProfessionsServiceImpl
) : Function1<List<ProfessionalSphere>, Unit> {
    override fun invoke(professionalSpheres: List<ProfessionalSphere>) = receiver.updateProfessionalSpheresInDataBase(professionalSpheres)
}
