/*
 * Holds optional criteria for filtering document requests by number, services, states and a Long
 * start and end range, where null leaves that criterion unset.
 */
package com.melrazo.core.domain.models.services

import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO

data class DocRequestFilter(
    val docNumber: String?,
    val services: Set<SznServicesDTO>?,
    val states: Set<SznApplicationStateDTO>?,
    val startDate: Long?,
    val endDate: Long?
) {
    companion object {
        /**
         * Shared instance with all five criteria set to null.
         */
        val defaultFilter = DocRequestFilter(
            docNumber = null,
            services = null,
            states = null,
            startDate = null,
            endDate = null,
        )
    }
}
