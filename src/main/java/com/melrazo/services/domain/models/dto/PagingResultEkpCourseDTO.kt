/*
 * One page of course search results parsed by Gson: the overall total, the page count and the
 * courses on this page.
 */
package com.melrazo.services.domain.models.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.dto.EkpCourseDTO

class PagingResultEkpCourseDTO(
    @SerializedName("total") val total: Long,
    @SerializedName("pages") val pages: Long,
    @SerializedName("result") val result: List<EkpCourseDTO>
)
