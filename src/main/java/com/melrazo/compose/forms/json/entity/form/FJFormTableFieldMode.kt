/*
 * Lists the two display modes of a table, each read by Gson from its JSON string.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

/**
 * Enum pour les modes de table.
 */
enum class FJFormTableFieldMode {
    @SerializedName("controlsSet")
    CONTROLS_SET,

    @SerializedName("table")
    TABLE
}
