/*
 * Wraps ResourcesRepo as an Int-to-String function that resolves each resource id through
 * repo.getString.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class GetString35(private val repo: ResourcesRepo) : (Int) -> String {
    override fun invoke(resId: Int): String = repo.getString(resId)
}
