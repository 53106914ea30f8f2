/*
 * Holds optional min, max, precision and scale limits for a decimal number field, along with its
 * error message, all read from JSON by Gson.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormNumberDataConstraintDecimal(
    @SerializedName("min")
    val min: Double? = null,
    @SerializedName("max")
    val max: Double? = null,
    @SerializedName("precision")
    val precision: Int? = null,
    @SerializedName("scale")
    val scale: Int? = null,
    @SerializedName("errorMessage")
    val errorMessage: String?
) : IFJFormNumberDataConstraint
