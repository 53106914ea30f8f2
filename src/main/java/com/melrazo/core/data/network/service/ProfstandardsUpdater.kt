/*
 * Forwards a list of Profstandard items to the service's updateProfstandardsInDataBase in one call
 * and returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.dto.profstandard.Profstandard

private class ProfstandardsUpdater(
    private val service: ProfessionsServiceImpl,
) : Function1<List<Profstandard>, Unit> {
    override fun invoke(p1: List<Profstandard>) {
        service.updateProfstandardsInDataBase(p1)
    }
}
