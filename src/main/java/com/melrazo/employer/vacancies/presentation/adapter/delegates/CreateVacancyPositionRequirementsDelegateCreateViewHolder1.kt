/*
 * Singleton inflater for the position-requirements vacancy item, usable anywhere a binding factory
 * function is expected, built the same way as the basic-information one.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyPositionRequirementsBinding

internal object CreateVacancyPositionRequirementsDelegateCreateViewHolder1 :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCreateVacancyPositionRequirementsBinding {
  /**
   * Passes all three arguments unchanged to the generated inflate.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
      ItemCreateVacancyPositionRequirementsBinding.inflate(inflater, parent, attachToParent)
}
