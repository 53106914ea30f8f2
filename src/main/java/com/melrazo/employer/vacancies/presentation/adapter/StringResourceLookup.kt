/*
 * Maps a string resource id to its text by delegating to ResourcesRepo.getString and returns that
 * result unchanged.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class StringResourceLookup(private val resources: ResourcesRepo) : (Int) -> String {

    override fun invoke(resourceId: Int): String {
        return resources.getString(resourceId)
    }
}
