/*
 * Decodes a region with the same JSON keys as RegionResponse, but with every field nullable, so
 * partial region objects still map; UserRvrResponse.region uses this type.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.LevelType

class RegionNullableResponse(

    @SerializedName("code")
    val code: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("shortName")
    val shortName: String?,

    @SerializedName("level")
    val level: LevelType?,

    @SerializedName("parentLevel")
    val parentLevel: LevelType?,

    @SerializedName("postIndex")
    val postIndex: String?,

)
