/*
 * Decides whether a feedback shows the vacancy's average reply time and builds that text from
 * plural and string resources.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.data.network.enums.FeedbackStatus
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.repo.ResourcesRepo

/**
 * True only in the candidate app, for a NEW feedback whose vacancy has an average reply time.
 */
fun FeedbackModel.isAverageResponseTimeVisible(): Boolean {
    val averageReplyTimeOnResponse = vacancyFull?.averageReplyTimeOnResponse
    return appType == AppType.CANDIDATE
            && status == FeedbackStatus.NEW
            && averageReplyTimeOnResponse != null
}

fun FeedbackModel.getAverageResponseTime(resources: ResourcesRepo): String? {
    // Returns null when there is no vacancy or no reply time; otherwise the value selects the
    // hours plural form, which is inserted into the response text.
    val averageReplyTimeOnResponse = vacancyFull?.averageReplyTimeOnResponse ?: return null

    val quantityString = resources.getQuantityString(R.plurals.count_hours_plurals, averageReplyTimeOnResponse)
    return if (quantityString != null) {
        resources.getString(R.string.fragment_feedback_average_response_text, quantityString)
    } else {
        null
    }
}
