/*
 * Maps a paged CV search response into the total, the page count and the light CV models, using an
 * empty list when the response has no results.
 */
package com.melrazo.core.domain.models.cv

import com.melrazo.core.data.network.response.CvsLightResponse

data class CvsLightModel(
    val total: Long = 0L,
    val pages: Long = 0L,
    val result: List<CvLightModel> = emptyList()
) {
    constructor(response: CvsLightResponse) : this(
        total = response.total,
        pages = response.pages,
        result = response.result?.map { CvLightModel(it) } ?: emptyList()
    )

    companion object {
        fun testInstance() = CvsLightModel(1, 1, listOf(CvLightModel.testInstance()))
    }
}
