/*
 * Orders education levels by their weight field, smallest first.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.education.EducationLevelModel

class EducationLevelWeightComparator<in T> : Comparator<EducationLevelModel> {

  /**
   * For weights 3 and 1, compareValues returns a positive number, so the level with weight 1 sorts
   * first.
   */
  override fun compare(p1: EducationLevelModel, p2: EducationLevelModel): Int {
    return compareValues(p1.weight, p2.weight)
  }
}
