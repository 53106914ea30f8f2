/*
 * Gson model of one planned service in an individual plan.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

/**
 * Only id and name are non-nullable; receiptDate and endPlan are nullable Long values, and
 * isRequired is read as a string, not a boolean, so callers must compare text.
 */
data class IndividualPlanPlannedServiceDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("partOf")
    val partOf: String?,
    @SerializedName("serviceInfoUrl")
    val serviceInfoUrl: String?,
    @SerializedName("receiptDate")
    val receiptDate: Long?,
    @SerializedName("endPlan")
    val endPlan: Long?,
    @SerializedName("formProviding")
    val formProviding: String?,
    @SerializedName("czn")
    val czn: String?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("isRequired")
    val isRequired: String?,
    @SerializedName("commentAppeal")
    val commentAppeal: String?
)
