/*
 * Gson fills a legal form dictionary entry. Every parameter has a default, so Kotlin adds a no-arg
 * constructor that Gson uses. Keys missing from the JSON therefore keep these defaults rather than
 * being left null or zero.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class LegalFormResponse(
    @SerializedName("code") val code: String = "",
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("name") val name: String = "",
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("visible") val visible: Boolean = false,
    @SerializedName("createdTimestamp") val createdTimestamp: Double = 0.0,
    @SerializedName("modifiedTimestamp") val modifiedTimestamp: Double = 0.0,
    @SerializedName("className") val className: String = "com.bft.rusjob.backend.rest.model.dict.LegalForm"
)
