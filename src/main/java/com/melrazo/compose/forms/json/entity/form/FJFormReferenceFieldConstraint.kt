package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a "reference field constraint" form in the definition file.
 *
 * @param filterValues The filter constraints.
 * @param filterAction The filter action.
 *
 */
data class FJFormReferenceFieldConstraint (
    @SerializedName("filterValues") val filterValues: String?,
    @SerializedName("filterAction") val filterAction: String?,
)
