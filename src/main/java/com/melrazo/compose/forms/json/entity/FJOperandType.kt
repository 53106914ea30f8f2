/*
 * Enumerates operand kinds, each bound to the matching uppercase JSON string, and Gson reads an
 * unknown string as null.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

enum class FJOperandType {
    @SerializedName("NULL") NULL,
    @SerializedName("VALUE") VALUE,
    @SerializedName("FIELD") FIELD,
    @SerializedName("REF_FIELD") REF_FIELD,
    @SerializedName("PARAM") PARAM,
    @SerializedName("REF") REF,
    @SerializedName("FUNCTION") FUNCTION
}
