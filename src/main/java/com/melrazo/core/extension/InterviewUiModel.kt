/*
 * Picks the warning line for an interview whose date and time have changed.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.repo.ResourcesRepo

/**
 * Returns null when neither new time is set. If both are set, the manager's text wins, so a
 * manager time "12:00" and a candidate time "14:00" give the manager label filled with "12:00".
 */
fun InterviewUiModel.getWarningText(resources: ResourcesRepo): String? = when {
    newManagerDateTimeText != null -> resources.getString(
            R.string.fragment_interview_detail_new_manager_datetime_label,
            newManagerDateTimeText
    )
    newCandidateDateTimeText != null -> resources.getString(
            R.string.fragment_interview_detail_new_candidate_datetime_label,
            newCandidateDateTimeText
    )
    else -> null
}
