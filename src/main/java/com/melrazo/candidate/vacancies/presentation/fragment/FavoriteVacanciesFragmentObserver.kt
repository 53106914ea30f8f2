/*
 * Adapts a plain function into a lifecycle Observer whose onChanged forwards each value unchanged,
 * and exposes that function through FunctionAdapter so equality can compare it.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FavoriteVacanciesFragmentObserver(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) = function(value)

  // Observers wrapping the same function are treated as equal
  override fun equals(other: Any?): Boolean {
    // An observer that is not also a FunctionAdapter is never equal, whatever it does.
    if (other is Observer<*> && other is FunctionAdapter) {
      return functionDelegate == other.functionDelegate
    }
    return false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
