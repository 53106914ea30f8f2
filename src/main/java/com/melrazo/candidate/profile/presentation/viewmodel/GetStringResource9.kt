/*
 * Wraps ResourcesRepo.getString so a resource id can be mapped to its string.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.repo.ResourcesRepo

private class GetStringResource9(private val receiver: ResourcesRepo) : (Int) -> String {

    override fun invoke(id: Int): String = receiver.getString(id)
}
