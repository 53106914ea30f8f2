/*
 * Gson-mapped choices for placing a checkbox field's label: left or right.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

enum class FJFormCheckboxPosition {
    @SerializedName("LEFT")
    LEFT,

    @SerializedName("RIGHT")
    RIGHT
}
