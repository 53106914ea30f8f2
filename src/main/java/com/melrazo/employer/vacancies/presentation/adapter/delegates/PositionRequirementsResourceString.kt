/*
 * Wraps a ResourcesRepo as a plain function from string resource id to text, using its getString.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import com.melrazo.core.domain.repo.ResourcesRepo

internal class PositionRequirementsResourceString(
    private val receiver: ResourcesRepo
) : (Int) -> String {
  override fun invoke(resId: Int) = receiver.getString(resId)
}
