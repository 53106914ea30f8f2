/*
 * Optional min and max bounds for a date field; absent keys stay null.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormDateFieldConstraint(
    @SerializedName("min")
    val min: Long?,
    @SerializedName("max")
    val max: Long?
)
