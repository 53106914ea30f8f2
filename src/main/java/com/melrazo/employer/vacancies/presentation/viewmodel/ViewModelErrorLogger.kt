/*
 * Turns a Timber.Forest into an error callback that passes each throwable, possibly null, to the
 * debug log.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import timber.log.Timber

private class ViewModelErrorLogger(
  private val forest: Timber.Forest
) : (Throwable?) -> Unit {

  override fun invoke(p1: Throwable?) {
    forest.d(p1)
  }
}
