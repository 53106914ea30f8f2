/*
 * Gson model of a company that a CV is hidden from: id, name, region name and whether the company
 * was deleted.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class CompanyBlackListDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("regionName")
    var regionName: String? = null

    @SerializedName("deleted")
    var deleted: Boolean = false
}
