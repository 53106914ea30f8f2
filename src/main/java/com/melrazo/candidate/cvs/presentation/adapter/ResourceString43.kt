/*
 * Looks up a string by its integer resource id through ResourcesRepo.getString and exposes the
 * repository as an (Int) -> String function.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

private class ResourceString43(private val resourcesRepo: ResourcesRepo) : (Int) -> String {
    override fun invoke(id: Int) = resourcesRepo.getString(id)
}
