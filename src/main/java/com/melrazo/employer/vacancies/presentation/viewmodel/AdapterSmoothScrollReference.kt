/*
 * Lets a plain function type ask the adapter to scroll smoothly to the field whose id string it is
 * given.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterSmoothScrollReference(
  private val adapter: VacancyCreateAdapter
) : (String) -> Unit {

  override operator fun invoke(p1: String) {
    adapter.smoothScrollToFieldId(p1)
  }
}
