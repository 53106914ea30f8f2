package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

/**
 * Implements (Int) -> String by passing the id to ResourcesRepo.getString and returning whatever
 * string it gives back.
 */
private class ResourceString50(private val resourcesRepo: ResourcesRepo) : (Int) -> String {
    override fun invoke(id: Int) = resourcesRepo.getString(id)
}
