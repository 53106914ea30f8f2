/*
 * Carries optional integer minimum and maximum bounds and an error message, mapped from the
 * annotated JSON keys.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

internal data class FJFormNumberDataConstraintInt(
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("errorMessage")
    val errorMessage: String?
) : IFJFormNumberDataConstraint
