/*
 * Turns an integer resource id into its string through ResourcesRepo.getString, packaged as an
 * (Int) -> String function.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

private class ResourceString47(private val resourcesRepo: ResourcesRepo) : (Int) -> String {
    override fun invoke(id: Int) = resourcesRepo.getString(id)
}
