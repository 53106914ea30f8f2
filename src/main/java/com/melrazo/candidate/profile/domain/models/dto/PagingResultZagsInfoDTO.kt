/*
 * One page of ZagsInfoDTO results with total and page counts; missing keys give zeros and an empty
 * list.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName

class PagingResultZagsInfoDTO (
		@SerializedName("total") val total: Long = 0,
		@SerializedName("pages") val pages: Long = 0,
		@SerializedName("result") val result: List<ZagsInfoDTO> = emptyList()
)
