/*
 * Resolves an Int resource id to text by delegating to ResourcesRepo.getString, the same lookup
 * GetString35 does.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class GetString39(private val repo: ResourcesRepo) : (Int) -> String {
    override fun invoke(resId: Int): String = repo.getString(resId)
}
