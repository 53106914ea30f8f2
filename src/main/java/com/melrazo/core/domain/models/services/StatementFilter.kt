/*
 * Holds the criteria for filtering statements: chosen services, chosen application states and a
 * start and end date, each null when unset.
 */
package com.melrazo.core.domain.models.services

import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO

data class StatementFilter(
    val services: Set<SznServicesDTO>?,
    val states: Set<SznApplicationStateDTO>?,
    val startDate: Long?,
    val endDate: Long?
) {
    companion object {
        /**
         * Every field is null here; since this is a data class, any filter built with four nulls
         * compares equal to defaultFilter.
         */
        val defaultFilter = StatementFilter(null, null, null, null)
    }
}
