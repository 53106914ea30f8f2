/*
 * Resolves a string resource id to text through ResourcesRepo.getString, packaged as an
 * Int-to-String function value.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class StringResource3(private val resourcesRepo: ResourcesRepo) : (Int) -> String {

    override fun invoke(resourceId: Int): String = resourcesRepo.getString(resourceId)
}
