/*
 * Holds a view model and forwards each typical position it receives, null included, to
 * setTypicalPosition.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.TypicalPositionModel

/**
 * The view model field is public, unlike the private adapter fields of the sibling wrappers.
 */
private class ClickTypicalPositionSetter(
  val viewModel: VacancyCreateViewModel
) : (TypicalPositionModel?) -> Unit {

  override operator fun invoke(p1: TypicalPositionModel?) {
    viewModel.setTypicalPosition(p1)
  }
}
