/*
 * Holds one JSON page of support measures: the totals, the page count and the items, each null
 * when its key is absent.
 */
package com.melrazo.services.domain.models.support

import com.google.gson.annotations.SerializedName

data class SupportMeasuresPage(
    @SerializedName("total") val total: Int?,
    @SerializedName("totalWorkPlaces") val totalWorkPlaces: Int?,
    @SerializedName("pages") val pages: Int?,
    @SerializedName("result") val result: List<SupportMeasuresItem>?,
)
