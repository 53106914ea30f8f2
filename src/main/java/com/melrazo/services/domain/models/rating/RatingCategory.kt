/*
 * Holds a rating category's code, its name and an integer sort order.
 */
package com.melrazo.services.domain.models.rating

data class RatingCategory(
    val code: String,
    val name: String,
    val sortId: Int
)
