/*
 * Plain record linking a vacancy id to an optional user id.
 */
package com.melrazo.core.data.database.entity

data class VacancyViewedEntity(
    val id: Int = 0,
    val vacancyId: String,
    val userId: String?
)
