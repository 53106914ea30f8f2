/*
 * Lets a plain function type deliver a list of vacancy name strings unchanged to the adapter's
 * setVacancyNames.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterVacancyNamesReference(
  private val adapter: VacancyCreateAdapter
) : (List<String>) -> Unit {

  override operator fun invoke(p1: List<String>) {
    adapter.setVacancyNames(p1)
  }
}
