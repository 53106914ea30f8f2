/*
 * Exposes the ResourcesRepo string lookup as an Int-to-String function, so code given it can
 * resolve resource ids to text.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class StringResource(private val resourcesRepo: ResourcesRepo) : (Int) -> String {

    override fun invoke(resourceId: Int): String = resourcesRepo.getString(resourceId)
}
