/*
 * The notification categories that the filter offers, each with its label. ALL stands for no
 * category. byAppType gives the list for one app type: candidates search for jobs, employers for
 * employees, and both share the other categories.
 */
package com.melrazo.messages.domain.models.notifications.enums

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.messages.R

enum class NotificationCategory {
    ALL,
    JOB_SEARCH,
    SEARCH_FOR_EMPLOYEES,
    TARGETED_TRAINING,
    INTERNSHIPS,
    PERSONNEL_DOCUMENTS,
    EMPLOYMENT_CENTER_SERVICES;

    val stringResId: Int
        get() = when (this) {
            ALL -> R.string.notification_category_all
            JOB_SEARCH -> R.string.notification_category_job_search
            SEARCH_FOR_EMPLOYEES -> R.string.notification_category_search_for_employees
            TARGETED_TRAINING -> R.string.notification_category_targeted_training
            INTERNSHIPS -> R.string.notification_category_internships
            PERSONNEL_DOCUMENTS -> R.string.notification_category_personnel_documents
            EMPLOYMENT_CENTER_SERVICES -> R.string.notification_category_employment_center_services
        }

    companion object {
        fun byAppType(appType: AppType): List<NotificationCategory> = listOf(
            ALL,
            when (appType) {
                AppType.CANDIDATE -> JOB_SEARCH
                AppType.EMPLOYER -> SEARCH_FOR_EMPLOYEES
            },
            TARGETED_TRAINING,
            INTERNSHIPS,
            PERSONNEL_DOCUMENTS,
            EMPLOYMENT_CENTER_SERVICES,
        )
    }
}
