/*
 * Gson model of an educational institution found by name search, with its active and deleted
 * flags.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class EducationalInstitutionDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("deleted")
    var deleted: Boolean = false
}
