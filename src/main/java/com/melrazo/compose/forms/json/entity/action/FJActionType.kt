/*
 * Gson maps the JSON strings PRIMARY, SECONDARY and PLAIN to these constants.
 */
package com.melrazo.compose.forms.json.entity.action

import com.google.gson.annotations.SerializedName

enum class FJActionType {
    @SerializedName("PRIMARY") PRIMARY,
    @SerializedName("SECONDARY") SECONDARY,
    @SerializedName("PLAIN") PLAIN
}
