/*
 * Holds a Gson-mapped JSON payload of nullable text fields: one group ending in Suitable, one
 * ending in Desired, plus a professional sphere name and a list of CitizenDistinctCategoryIp
 * entries. Nothing here validates or derives values; fields keep whatever the JSON supplied.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a property keeps the JSON key
 * unchanged. Gson leaves absent keys null without Kotlin's null checks, so callers must handle
 * null for every string and for the list, which differs from an empty list. Salary amounts arrive
 * as strings and need parsing before numeric use.
 */
data class SuitableJobDTO(
    @SerializedName("educationSuitableText")
    val educationSuitableText: String?,
    @SerializedName("addEducationDetailsSuitableText")
    val addEducationDetailsSuitableText: String?,
    @SerializedName("educationDetailsText")
    val educationDetailsText: String?,
    @SerializedName("addEducationDetailsText")
    val addEducationDetailsText: String?,
    @SerializedName("workExperienceSuitableText")
    val workExperienceSuitableText: String?,
    @SerializedName("scheduleTypeSuitableText")
    val scheduleTypeSuitableText: String?,
    @SerializedName("scheduleKindSuitableText")
    val scheduleKindSuitableText: String?,
    @SerializedName("workplaceLocationSuitableText")
    val workplaceLocationSuitableText: String?,
    @SerializedName("salaryAmountSuitable")
    val salaryAmountSuitable: String?,
    @SerializedName("educationDetailsDesiredText")
    val educationDetailsDesiredText: String?,
    @SerializedName("addEducationDetailsDesiredText")
    val addEducationDetailsDesiredText: String?,
    @SerializedName("workExperienceDesiredText")
    val workExperienceDesiredText: String?,
    @SerializedName("workplaceLocationDesiredText")
    val workplaceLocationDesiredText: String?,
    @SerializedName("scheduleTypeDesiredText")
    val scheduleTypeDesiredText: String?,
    @SerializedName("scheduleKindDesiredText")
    val scheduleKindDesiredText: String?,
    @SerializedName("salaryAmountDesired")
    val salaryAmountDesired: String?,
    @SerializedName("professionalSphereName")
    val professionalSphereName: String?,
    @SerializedName("citizenDistinctCategoryIp")
    val citizenDistinctCategoryIp: List<CitizenDistinctCategoryIp>?
)
