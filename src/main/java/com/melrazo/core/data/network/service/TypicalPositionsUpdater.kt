/*
 * Forwards a list of TypicalPositionDTO values to the service's updateTypicalPositionsInDataBase
 * in one call and returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.TypicalPositionDTO

private class TypicalPositionsUpdater(
    private val service: ProfessionsServiceImpl,
) : Function1<List<TypicalPositionDTO>, Unit> {
    override fun invoke(p1: List<TypicalPositionDTO>) {
        service.updateTypicalPositionsInDataBase(p1)
    }
}
