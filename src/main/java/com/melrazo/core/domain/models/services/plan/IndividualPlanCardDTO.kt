/*
 * Describes one individual plan card as Gson reads it from JSON, with every property nullable so
 * keys missing from a response become null.
 */
package com.melrazo.core.domain.models.services.plan

import com.google.gson.annotations.SerializedName

/**
 * modified and dateOfApproval are read as Long numbers, state and stateColorType as enum types
 * next to the text stateName, and the six Boolean flags stay null when the response omits them.
 */
data class IndividualPlanCardDTO(
	@SerializedName("name") val name: String?,
	@SerializedName("description") val description: String?,
	@SerializedName("stateComment") val stateComment: String?,
	@SerializedName("state") val state: IndividualPlansState?,
	@SerializedName("stateColorType") val stateColorType: IndividualPlansStateColorType?,
	@SerializedName("stateName") val stateName: String?,
	@SerializedName("modified") val modified: Long?,
	@SerializedName("isAppealPossible") val isAppealPossible: Boolean?,
	@SerializedName("claimUnemploymentBenefits") val claimUnemploymentBenefits: Boolean?,
	@SerializedName("dateOfApproval") val dateOfApproval: Long?,
    @SerializedName("changePaymentsTimeline") val changePaymentsTimeline: Boolean?,
    @SerializedName("changeAssignedServices") val changeAssignedServices: Boolean?,
    @SerializedName("changeCitizensRightsAndDuties") val changeCitizensRightsAndDuties: Boolean?,
    @SerializedName("changeSpecialistsRightsAndDuties") val changeSpecialistsRightsAndDuties: Boolean?,
)
