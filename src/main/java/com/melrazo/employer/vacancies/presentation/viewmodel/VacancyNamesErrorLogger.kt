/*
 * Error callback that passes each throwable, possibly null, to the Timber forest's debug log.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import timber.log.Timber

private class VacancyNamesErrorLogger(
  private val forest: Timber.Forest
) : (Throwable?) -> Unit {

  override operator fun invoke(p1: Throwable?) {
    forest.d(p1)
  }
}
