/*
 * Stateless singleton function that extracts the address region from a set of vacancy parameters.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacancyParams

private object VacancyAddressGetter : (VacancyParams) -> RegionModel? {

  /**
   * Only reads the address property; the parameters object is not modified.
   */
  override operator fun invoke(params: VacancyParams): RegionModel? {
    return params.address
  }
}
