/*
 * Turns ResourcesRepo.getString into an Int-to-String function that returns the repository's
 * result for each id.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class GetString(private val receiver: ResourcesRepo) :
    (Int) -> String {
    override fun invoke(resId: Int): String = receiver.getString(resId)
}
