/*
 * Describes one application record as Gson maps it from JSON, nesting its state as
 * SznApplicationStateDTO and its steps and actions as lists of StepDTO and ActionDTO.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

/**
 * Timestamps are Long values: created is required, while modifiedDate and canceledDate may be
 * absent. Every list field, cznPhone, epguId and the detailedInformation pair may be null, and all
 * other strings are declared non-null.
 */
data class SznApplicationDTO(
    @SerializedName("id") val id: String,
    @SerializedName("created") val created: Long,
    @SerializedName("modifiedDate") val modifiedDate: Long?,
    @SerializedName("canceledDate") val canceledDate: Long?,
    @SerializedName("serviceCode") val serviceCode: String,
    @SerializedName("docNumber") val docNumber: String,
    @SerializedName("cznCode") val cznCode: String,
    @SerializedName("cznName") val cznName: String,
    @SerializedName("cznPhone") val cznPhone: String?,
    @SerializedName("state") val state: SznApplicationStateDTO,
    @SerializedName("stateComment") val stateComment: String,
    @SerializedName("detailedInformation") val detailedInformation: String?,
    @SerializedName("detailedInformationTitle") val detailedInformationTitle: String?,
    @SerializedName("steps") val steps: List<StepDTO>?,
    @SerializedName("actions") val actions: List<ActionDTO>?,
    @SerializedName("category") val category: List<String>?,
    @SerializedName("serviceName") val serviceName: String,
    @SerializedName("stateColorType") val stateColorType: String,
    @SerializedName("epguId") val epguId: String?
)
