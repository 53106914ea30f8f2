/*
 * Derived display text and dates for a CvModel. Strings are built through a getString lambda
 * passed in by the caller, so these functions resolve resource ids without holding a Context. Each
 * one returns null when its source fields are missing, rather than an empty string.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.presentation.util.TextHelper
import com.melrazo.core.presentation.extension.fromHtml

import java.util.Date

import kotlin.math.max

val CvModel.experienceText: String?
    get() = experience ?: workHistory?.sumOf { it.countExperienceMonths() }
        ?.takeIf { it > 0 }
        ?.let { TextHelper.formatMonthsToYearsAndMonths(it) }

val CvModel.relevantExperienceText: String?
    get() = relevantExperience ?: workHistory?.sumOf { it.countRelevantExperienceMonths() }
        ?.takeIf { it > 0 }
        ?.let { TextHelper.formatMonthsToYearsAndMonths(it) }

val CvModel.lastUpdateDate: Date
    get() {
        // Missing change or publish times count as 0. For example, created 100, modified 250, no
        // change time and published 300 give 300.
        val maxTime = max(createdTimestamp, modifiedTimestamp)
        val changeTime = changeTime?.time ?: 0L
        val publishTime = publishedDate?.time ?: 0L

        return max(maxOf(maxTime, changeTime), publishTime).toDate()
    }

val CvModel.isPublishedDateNotToday: Boolean
    get() = publishedDate?.isCurrent() == false

fun CvModel.getScheduleTypeText(getString: (res: Int) -> String): String? {
    val scheduleTypeText = scheduleType?.let {
        getString(it.stringResId)
    } ?: return null

    val commentTitleText = getString(R.string.comment)
    // The comment is shown only if it is present and the schedule type allows it to be visible.
    val commentText = scheduleTypeComment?.fromHtml()?.takeIf { scheduleType?.isScheduleTypeCommentVisible() == true }

    return if (commentText != null) {
        "$scheduleTypeText\n$commentTitleText: $commentText"
    } else {
        scheduleTypeText
    }
}

fun CvModel.getShiftTypesText(getString: (res: Int) -> String): String? {
    return shiftTypes?.takeIf { it.isNotEmpty() }?.map { it.stringResId }?.joinToString(transform = getString)
}

fun CvModel.getBusyTypesText(getString: (res: Int) -> String): String? {
    return busyTypes?.takeIf { it.isNotEmpty() }?.map { it.stringResId }?.joinToString(transform = getString)
}

fun CvModel.getReleaseDateGenderTitle(getString: (res: Int) -> String): String? {
    return candidate?.gender?.getReleaseDateStringResId()?.let {
        getString(it)
    }
}

fun CvModel.getReleaseDateText(getString: (res: Int) -> String): String? {
    return releaseDate?.print(getString(R.string.fragment_candidate_detail_release_date_format))
}

fun CvModel.getExperienceText(getString: (res: Int) -> String): String? {
    val experienceText = experienceText?.let {
        String.format(getString(R.string.fragment_candidate_detail_experience_format), it)
    }
    val relevantExperienceText = relevantExperienceText?.let {
        String.format(getString(R.string.fragment_candidate_detail_relevant_experience_format), it)
    }

    // If both parts are missing the result is null; if both are present they are joined with the
    // default ", " separator.
    return listOfNotNull(experienceText, relevantExperienceText).takeIf { it.isNotEmpty() }?.joinToString()
}
