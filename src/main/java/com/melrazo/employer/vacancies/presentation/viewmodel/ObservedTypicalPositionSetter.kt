/*
 * Forwards each typical position it receives, null included, to the view model's
 * setTypicalPosition.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.TypicalPositionModel

/**
 * The call is identical to ClickTypicalPositionSetter's; only the private view model field
 * differs.
 */
private class ObservedTypicalPositionSetter(
  private val viewModel: VacancyCreateViewModel
) : (TypicalPositionModel?) -> Unit{

  override operator fun invoke(p1: TypicalPositionModel?) {
    viewModel.setTypicalPosition(p1)
  }
}
