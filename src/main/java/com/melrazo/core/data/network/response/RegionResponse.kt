/*
 * Decodes a region from the keys code, name, shortName, level, parentLevel and postIndex; the
 * first four are typed non-null, and only parentLevel and postIndex may be absent.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.LevelType

class RegionResponse(

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("shortName")
    val shortName: String,

    @SerializedName("level")
    val level: LevelType,

    @SerializedName("parentLevel")
    val parentLevel: LevelType?,

    @SerializedName("postIndex")
    val postIndex: String?,

    )
