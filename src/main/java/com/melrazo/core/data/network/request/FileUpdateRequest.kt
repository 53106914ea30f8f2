/*
 * Update body whose name, type and rawData are required and always sent as non-null strings.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class FileUpdateRequest(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("rawData") val rawData: String
)
