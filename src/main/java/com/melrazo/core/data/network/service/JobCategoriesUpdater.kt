/*
 * Forwards a list of TypeDTO values to the service's updateJobCategoriesInDataBase in a single
 * call and returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.TypeDTO

private class JobCategoriesUpdater(
    private val service: ProfessionsServiceImpl,
) : Function1<List<TypeDTO>, Unit> {
    override fun invoke(p1: List<TypeDTO>) {
        service.updateJobCategoriesInDataBase(p1)
    }
}
