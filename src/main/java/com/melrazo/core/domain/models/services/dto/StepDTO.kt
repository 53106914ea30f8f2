/*
 * Gson-mapped step with a name, a date stored as a Long, and a comment.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class StepDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("date")
    val date: Long,
    @SerializedName("comment")
    val comment: String
)
