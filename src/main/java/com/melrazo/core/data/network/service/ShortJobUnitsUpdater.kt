/*
 * Forwards a list of UnitDTO values to the service's updateShortJobUnitsInDataBase in one call and
 * returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.UnitDTO

private class ShortJobUnitsUpdater(
    private val service: ProfessionsServiceImpl
) : Function1<List<UnitDTO>, Unit> {
    override fun invoke(p1: List<UnitDTO>) {
        service.updateShortJobUnitsInDataBase(p1)
    }
}
