/*
 * Gson model of a service tag, mapping the JSON keys tagName, tagCode and tagColor to shorter
 * property names.
 */
package com.melrazo.core.domain.models.services

import com.google.gson.annotations.SerializedName

data class ServiceTagTDO(
    @SerializedName("tagName")
    val name: String,
    @SerializedName("tagCode")
    val code: String,
    @SerializedName("tagColor")
    val colorStr: String
)
