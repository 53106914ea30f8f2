/*
 * Wraps the optional list of UrlDTO entries read from the urlDTOList key.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

data class HtmlLinksBff(
    @SerializedName("urlDTOList") val urlDTOList: List<UrlDTO>?
)
