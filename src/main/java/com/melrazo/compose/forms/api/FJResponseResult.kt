/*
 * Generic Gson response wrapper: success holds the typed payload and error wraps an
 * FJResponseResultError in JsonResult; both are nullable.
 */
package com.melrazo.compose.forms.api

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.JsonResult

data class FJResponseResult<T>(
    @SerializedName("error") val error: JsonResult<FJResponseResultError>?,
    @SerializedName("success") val success: T?
)
