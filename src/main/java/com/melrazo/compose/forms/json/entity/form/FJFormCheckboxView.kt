/*
 * Gson-mapped choice of drawing a checkbox field as a switch or a checkbox; JSON values are
 * lowercase.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

enum class FJFormCheckboxView {
    /**
     * If you want Switch view
     */
    @SerializedName("switch")
    SWITCH,

    /**
     * If you want Checkbox view
     */
    @SerializedName("checkbox")
    CHECKBOX,
}
