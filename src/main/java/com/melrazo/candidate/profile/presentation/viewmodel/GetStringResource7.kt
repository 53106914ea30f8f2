/*
 * Exposes ResourcesRepo.getString as an (Int) -> String function from resource id to text.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.repo.ResourcesRepo

private class GetStringResource7(private val receiver: ResourcesRepo) : (Int) -> String {

    override fun invoke(id: Int): String = receiver.getString(id)
}
