/*
 * Carries the url, targetSystem, urlMethod and fileName values for a form file, mapped from JSON
 * by Gson.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

data class DownloadFormFileDTO(
    @SerializedName("url") val url: String,
    @SerializedName("targetSystem") val targetSystem: String,
    @SerializedName("urlMethod") val urlMethod: String,
    @SerializedName("fileName") val fileName: String,
)
