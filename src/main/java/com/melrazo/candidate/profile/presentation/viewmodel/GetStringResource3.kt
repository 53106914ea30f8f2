/*
 * Turns ResourcesRepo.getString into an (Int) -> String function that resolves a resource id.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.repo.ResourcesRepo

private class GetStringResource3(private val receiver: ResourcesRepo) : (Int) -> String {

    override fun invoke(id: Int): String = receiver.getString(id)
}
