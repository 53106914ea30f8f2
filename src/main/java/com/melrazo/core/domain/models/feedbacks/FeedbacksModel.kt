/*
 * Converts a paged interest response into feedback models for a given app type, keeping its paging
 * counters.
 */
package com.melrazo.core.domain.models.feedbacks

import com.melrazo.core.data.network.response.PagingResultInterestLightResponse
import com.melrazo.core.domain.models.app.AppType

data class FeedbacksModel(
    val total: Long = 0,
    val pages: Long = 0,
    val result: List<FeedbackModel> = emptyList()
){
    /**
     * Entries missing a vacancy or cv are dropped first, but total and pages stay as received: ten
     * entries with two lacking a cv yield eight results.
     */
    constructor(appType: AppType, response: PagingResultInterestLightResponse): this(
        total = response.total,
        pages = response.pages,
        result = response.result
            .filter { it.vacancy != null && it.cv != null }
            .map { FeedbackModel(appType, it) }
    )

    companion object {
        fun testInstance(appType: AppType): FeedbacksModel {
            return FeedbacksModel(
                total = 1,
                pages = 1,
                result = listOf(FeedbackModel.testInstance(appType))
            )
        }
    }
}
