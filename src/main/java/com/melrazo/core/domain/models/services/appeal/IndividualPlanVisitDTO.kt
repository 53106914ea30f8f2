/*
 * Carries one individual-plan visit record between JSON and Kotlin, with Gson mapping each
 * serialized key to its property.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; every other field is nullable, so an absent key leaves it null for callers
 * to handle.
 */
data class IndividualPlanVisitDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("date")
    val date: Long?,
    @SerializedName("time")
    val time: Long?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("place")
    val place: String?,
    @SerializedName("appear")
    val appear: Boolean?,
    @SerializedName("reasonNot")
    val reasonNot: String?,
    @SerializedName("commentAppeal")
    val commentAppeal: String?
)
