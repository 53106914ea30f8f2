/*
 * Gson request body for a median salary query; each property is sent under the JSON key named in
 * its annotation.
 */
package com.melrazo.core.data.network.request.median_salary

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ScheduleType

/**
 * All fields are non-null, and scheduleType can carry several schedule types in one request.
 */
class MedianSalaryRequest(
    @SerializedName("stateRegionCode")
    val stateRegionCode: String,
    @SerializedName("typicalPositionId")
    val typicalPositionId: String,
    @SerializedName("requiredExperience")
    val requiredExperience: Long,
    @SerializedName("scheduleType")
    val scheduleType: List<ScheduleType>,
)
