/*
 * Gson model of a unit of measure for short-job services: code, short and full name, and whether
 * it is shown to users.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class UnitDTO {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("fullName")
    var fullName: String? = null

    @SerializedName("visible")
    var visible: Boolean? = null
}
