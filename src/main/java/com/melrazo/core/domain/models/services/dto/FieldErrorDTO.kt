/*
 * One field-level error inside dataErrors; any of its properties may be null.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class FieldErrorDTO(
    @SerializedName("dataField")
    val dataField: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("errorSeverity")
    val errorSeverity: String?
)
