/*
 * Forwards a list of TypeDTO values to the service's updateShortJobBusyKindsInDataBase in one call
 * and returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.TypeDTO

private class ShortJobBusyKindsUpdater(
    private val service: ProfessionsServiceImpl
) : Function1<List<TypeDTO>, Unit> {
    override fun invoke(p1: List<TypeDTO>) {
        service.updateShortJobBusyKindsInDataBase(p1)
    }
}
