/*
 * Turns ResourcesRepo.getString into an Int-to-String function that returns whatever text the repo
 * gives.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class ShortTermGetString(
    private val resourcesRepo: ResourcesRepo
) : Function1<Int, String> {

    override fun invoke(id: Int): String {
        return resourcesRepo.getString(id)
    }
}
