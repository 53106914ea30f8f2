/*
 * Lets the position-requirements view holder serve as a function from resource id to string,
 * resolving ids through the imported getString extension.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import com.melrazo.core.presentation.extension.getString

internal class PositionRequirementsViewHolderString(
    private val receiver: CreateVacancyPositionRequirementsDelegate.ViewHolder
) : (Int) -> String {
  override fun invoke(resId: Int) = receiver.getString(resId)
}
