/*
 * Reduces each view state to the key of its selected reference item, emitting null for other
 * states or when nothing is selected.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

class FJStateModelRegisterCznMapCollector<T>(
  private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast is nullable, so null states pass through.
    val state = value as IFJViewState?
    // Only reference fields carry a key; everything else maps to null
    val field: String? =
      if (state is FJReferenceFieldState) state.selectedItem?.key else null
    downstream.emit(field)
  }
}
