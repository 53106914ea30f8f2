/*
 * A Gson model of an identity record: an id, an organisation name and three name parts, all
 * declared non-null.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class EsiaDataResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("orgName")
    val orgName: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("middleName")
    val middleName: String,
    @SerializedName("lastName")
    val lastName: String
)
