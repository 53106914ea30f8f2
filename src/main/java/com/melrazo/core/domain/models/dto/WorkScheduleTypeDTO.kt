/*
 * Carries one work schedule type as Gson reads it from JSON. Every field has @Expose, so the
 * fields still serialize under a Gson instance that skips unannotated fields.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ScheduleType

class WorkScheduleTypeDTO {

    /**
     * Defaults to FULL, so an object built without a "code" key still has a non-null schedule
     * type.
     */
    @Expose
    @SerializedName("code")
    var code: ScheduleType = ScheduleType.FULL

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("active")
    var active: Boolean? = null

    @Expose
    @SerializedName("onCvForm")
    var onCvForm: Boolean? = null

    @Expose
    @SerializedName("onVacancyForm")
    var onVacancyForm: Boolean? = null
}
