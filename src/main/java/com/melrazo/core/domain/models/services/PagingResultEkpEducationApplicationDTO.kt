/*
 * Holds one page of education applications decoded by Gson, with overall totals and a page count
 * carried beside the list.
 */
package com.melrazo.core.domain.models.services

import com.google.gson.annotations.SerializedName

data class PagingResultEkpEducationApplicationDTO(
    @SerializedName("total")
    val total: Long,
    @SerializedName("totalWorkPlaces")
    val totalWorkPlaces: Long,
    @SerializedName("pages")
    val pages: Long,
    @SerializedName("result")
    val result: List<EkpEducationApplicationDTO>
)
