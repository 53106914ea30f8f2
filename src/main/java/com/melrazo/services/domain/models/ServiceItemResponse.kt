/*
 * Gson envelope where success carries the typed payload and error an IndividualPlansError; both
 * are nullable, so callers must check.
 */
package com.melrazo.services.domain.models

import com.google.gson.annotations.SerializedName
import com.melrazo.services.domain.models.plan.IndividualPlansError

data class ServiceItemResponse<T>(
    @SerializedName("success") val success: T? = null,
    @SerializedName("error") val error: IndividualPlansError? = null,
)
