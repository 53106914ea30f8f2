/*
 * Gson model of an OKSO speciality: its code and name, both null until filled.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class OksoDTO {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null
}
