/*
 * Gson model of a disability group reference: its id and name.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class DisabilityGroupDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
