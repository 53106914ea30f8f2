/*
 * Form save result whose success and error parts are both nullable, so callers check each one.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class FormSaveResponseDTO(
    @SerializedName("success")
    val success: SuccessPartDTO?,
    @SerializedName("error")
    val error: ErrorPartDTO?
)
