/*
 * Wraps a task page reply: success holds the page, error holds the failure, and either may be
 * null.
 */
package com.melrazo.core.domain.models.services.mycalendar

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

data class IceResponseIcePageResponseTaskDTO(

    @SerializedName("success")
    val success : IcePageResponseTaskDTO?,

    @SerializedName("error")
    val error : IceResponseError?,
)
