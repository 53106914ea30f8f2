/*
 * Singleton inflater for the basic-information vacancy item, usable anywhere a binding factory
 * function is expected.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyBasicInformationBinding

internal object CreateVacancyBasicInformationDelegateCreateViewHolder1 :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCreateVacancyBasicInformationBinding {
  /**
   * Forwards all arguments unchanged to the generated inflate, so attaching to the parent follows
   * the caller's flag.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
      ItemCreateVacancyBasicInformationBinding.inflate(inflater, parent, attachToParent)
}
