/*
 * Gson enum of form action targets, read and written as OPEN, REDIRECT or SAVE.
 */
package com.melrazo.compose.forms.json.entity.action

import com.google.gson.annotations.SerializedName

enum class FJTargetAction {
    @SerializedName("OPEN")
    OPEN,

    @SerializedName("REDIRECT")
    REDIRECT,

    @SerializedName("SAVE")
    SAVE
}
