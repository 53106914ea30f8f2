/*
 * Wraps ResourcesRepo as an Int-to-String function, returning whatever repo.getString gives for
 * the id.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class GetString42(private val repo: ResourcesRepo) : (Int) -> String {
    override fun invoke(resId: Int): String = repo.getString(resId)
}
