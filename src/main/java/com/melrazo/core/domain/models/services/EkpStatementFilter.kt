/*
 * Holds the statement search criteria, with programs and states as sets of TypeDTO.
 */
package com.melrazo.core.domain.models.services

import com.melrazo.core.domain.models.dto.TypeDTO

data class EkpStatementFilter(
    val studentName: String?,
    val docNumber: String?,
    val contractNumber: String?,
    val programs: Set<TypeDTO>?,
    val states: Set<TypeDTO>?
) {
    companion object {
        /**
         * Every criterion is null here.
         */
        val defaultFilter = EkpStatementFilter(null, null, null, null, null)
    }
}
