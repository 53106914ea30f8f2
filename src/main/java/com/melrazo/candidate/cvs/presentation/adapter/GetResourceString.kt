/*
 * Exposes ResourcesRepo.getString as an (Int) -> String, turning a resource id into its string.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

private class GetResourceString(private val repo: ResourcesRepo) : (Int) -> String {
    override fun invoke(resId: Int): String = repo.getString(resId)
}
