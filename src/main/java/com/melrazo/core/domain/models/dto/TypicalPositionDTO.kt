/*
 * Holds a position id and name mapped by Gson from JSON keys of the same names, both empty strings
 * until filled.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class TypicalPositionDTO {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""
}
