/*
 * Lets a plain function type deliver education levels to the adapter.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterEducationLevelsReference(
  private val adapter: VacancyCreateAdapter
) : (List<EducationLevelModel>) -> Unit {

  /**
   * The list goes unchanged to setEducationLevels, so any sorting, for example by weight, must
   * happen before this call.
   */
  override fun invoke(p1: List<EducationLevelModel>) {
    adapter.setEducationLevels(p1)
  }
}
