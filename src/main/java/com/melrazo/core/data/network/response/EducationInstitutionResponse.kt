/*
 * Gson model of the educational institution of a social-network education entry: its id and name.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EducationInstitutionResponse(
    @Expose
    @SerializedName("_id")
    val id: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null
)
