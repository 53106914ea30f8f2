/*
 * Wraps the adapter's getAdapterItems as a six-argument function that returns the list of items
 * the adapter builds.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

/**
 * The function type's parameter order mirrors getAdapterItems, so the two must change together.
 */
private class AdapterItemsReference(
  private val adapter: VacancyCreateAdapter
) : (VacancyParams, Boolean, String, Optional<MedianSalaryUiModel>, Boolean, String) -> List<Any> {

  /**
   * All six arguments go through positionally and unchanged, and the list comes back untouched;
   * swapping the two Boolean or the two String arguments would still compile yet feed the wrong
   * values.
   */
  override operator fun invoke(
    p1: VacancyParams,
    p2: Boolean,
    p3: String,
    p4: Optional<MedianSalaryUiModel>,
    p5: Boolean,
    p6: String
  ): List<Any> {
    return adapter.getAdapterItems(p1, p2, p3, p4, p5, p6)
  }
}
