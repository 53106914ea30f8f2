/*
 * Flags for which filter sections are visible, either set directly or derived from the app type.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.app.AppType

data class FeedbackFilterState(
        val isRegionsVisible: Boolean,
        val isCvsVisible: Boolean,
        val isVacanciesVisible: Boolean,
        val isResponseStatusesVisible: Boolean = false,
        val isInvitationStatusesVisible: Boolean = false,
        val isActivitiesVisible: Boolean = false,
) {

    /**
     * Employers get regions and vacancies, while candidates get CVs; the status and activity
     * sections keep their false defaults either way.
     */
    constructor(appType: AppType) : this(
            isRegionsVisible = appType.isEmployer(),
            isCvsVisible = appType.isCandidate(),
            isVacanciesVisible = appType.isEmployer()
    )
}
