/*
 * Forwards a list of professions to the service's updateProfessionsInDataBase in one call and
 * returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.Profession

private class ProfessionsUpdater(
    private val service: ProfessionsServiceImpl,
) : Function1<List<Profession>, Unit> {
    override fun invoke(p1: List<Profession>) {
        service.updateProfessionsInDataBase(p1)
    }
}
