/*
 * Declares the Cicerone Screen destinations for the vacancies area. A router navigates to each
 * returned Screen, and each destination that needs context receives the model it shows or edits.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyModel

interface VacanciesScreens {
  fun main(): Screen
  fun filter(): Screen
  fun cvSelect(model: CvModel?): Screen

  fun vacancyDetail(model: VacancyDetailUiModel): Screen
  fun vacancyResponse(model: VacancyModel): Screen
  fun vacancyPreview(model: VacancyModel): Screen

  fun companyTests(model: CompanyTestModel?): Screen
  fun respondCompanyTest(model: CompanyTestModel): Screen
  /**
   * The model defaults to null, so this screen can be opened without an existing test.
   */
  fun createCompanyTest(model: CompanyTestModel? = null): Screen

  fun createVacancy(): Screen
  fun createCv(): Screen

  fun search(): Screen
  fun map(): Screen
}
