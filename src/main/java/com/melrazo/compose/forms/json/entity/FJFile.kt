/*
 * Describes one file attached to a form: its name, an optional type and id, and download details,
 * plus an optional path list and base64 content.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest

/**
 * The Expose annotations matter only when Gson is built with excludeFieldsWithoutExposeAnnotation.
 * In that case only path and base64 are read or written.
 */
data class FJFile(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("urlMethod")
    val urlMethod: String?,
    @SerializedName("url_bff")
    val urlBff: FJBffRequest?,
    @Expose
    @SerializedName("path")
    val filePath: List<String>? = null,
    @Expose
    @SerializedName("base64")
    val base64: String? = null,
)
