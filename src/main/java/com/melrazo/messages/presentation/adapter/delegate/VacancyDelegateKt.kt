/*
 * Derives the card strings for vacancies and CVs. Every helper checks deleted first, so a deleted
 * item gets a null title and subtitle and only the shared deleted-or-archived warning.
 */
@file:JvmName("VacancyDelegateKt")

package com.melrazo.messages.presentation.adapter.delegate

import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.messages.R

val VacancyLightModel.title: String?
    get() = when {
        // Otherwise name is used, falling back to profession when name is null.
        deleted -> null
        else -> name ?: profession
    }

/**
 * Joins company name and formatted salary with joinToString's default ", " separator.
 */
fun VacancyLightModel.getSubtitle(resources: ResourcesRepo): String? = when {
    deleted -> null
    else -> listOf(
        companyName,
        salary.format(resources)
    ).joinToString()
}

fun VacancyLightModel.getWarning(getString: (Int) -> String?): String? = when {
    deleted -> getString(R.string.fragment_feedback_deleted_or_archived)
    else -> null
}

val CvLightModel.title: String?
    get() = when {
        deleted -> null
        else -> position
    }

/**
 * listOfNotNull drops a null city. A missing salaryMin is formatted as 0.0 with the from-format
 * string, so the salary part is always present.
 */
fun CvLightModel.getSubtitle(resources: ResourcesRepo): String? = when {
    deleted -> null
    else -> listOfNotNull(
        city,
        MoneyFormatter.formatMoney(
            salaryMin?.toDouble() ?: 0.0,
            resources.getString(com.melrazo.core.R.string.salary_from_format)
        )
    ).joinToString()
}

fun CvLightModel.getWarning(getString: (Int) -> String?): String? = when {
    deleted -> getString(R.string.fragment_feedback_deleted_or_archived)
    else -> null
}
