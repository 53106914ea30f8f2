/*
 * Immutable holder of an area's id, name and vacancyNum, all kept as strings.
 */
package com.melrazo.core.domain.models.vacancy

import androidx.annotation.Keep

@Keep
data class VacancyAreaModel(
    val id: String,
    val name: String,
    val vacancyNum: String
)
