/*
 * Gson model of a vacancy's working-condition class reference: its id and name.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class WorkingConditionDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
