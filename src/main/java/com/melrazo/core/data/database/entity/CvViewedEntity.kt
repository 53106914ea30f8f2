package com.melrazo.core.data.database.entity

/**
 * CvViewed entity
 */
data class CvViewedEntity(
    val id: Int = 0,
    val cvId: String,
    val userId: String?,
)
