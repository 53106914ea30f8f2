/*
 * Gson model of the company of a social-network work-experience entry: its id and name.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanyResponse(
    @Expose
    @SerializedName("_id")
    val id: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null
)
