/*
 * Describes one individual plan service as Gson maps it from JSON; every property is nullable and
 * defaults to null, so keys missing from the payload stay null.
 */
package com.melrazo.services.data.dto.plan

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.plan.IndividualPlansStateColorType

/**
 * The three date-like values arrive as raw Long numbers and are not converted here. Gson's enum
 * adapter reads stateColorType and yields null for a name that matches no constant. Save and
 * archive each come in two forms, a string and an FJBffRequest.
 */
class IndividualPlanServiceDTO(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("partOf")
    val partOf: String? = null,

    @SerializedName("serviceInfoUrl")
    val serviceInfoUrl: String? = null,

    @SerializedName("receiptDate")
    val receiptDate: Long? = null,

    @SerializedName("endPlan")
    val endPlan: Long? = null,

    @SerializedName("formProviding")
    val formProviding: String? = null,

    @SerializedName("czn")
    val czn: String? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("result")
    val result: String? = null,

    @SerializedName("endFact")
    val endFact: Long? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("stateColorType")
    val stateColorType: IndividualPlansStateColorType? = null,

    @SerializedName("isRequired")
    val isRequired: Boolean? = null,

    @SerializedName("urlMethodSave")
    val urlMethodSave: String? = null,

    @SerializedName("urlMethodSaveBff")
    val urlMethodSaveBff: FJBffRequest? = null,

    @SerializedName("urlMethodSaveArchive")
    val urlMethodSaveArchive: String? = null,

    @SerializedName("urlMethodSaveArchiveBff")
    val urlMethodSaveArchiveBff: FJBffRequest? = null,
)
