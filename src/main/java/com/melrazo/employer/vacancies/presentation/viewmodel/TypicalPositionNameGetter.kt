/*
 * Stateless singleton function that returns the name from vacancy parameters.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.VacancyParams

private object TypicalPositionNameGetter : (VacancyParams) -> String? {

  override operator fun invoke(params: VacancyParams): String? {
    return params.name
  }
}
