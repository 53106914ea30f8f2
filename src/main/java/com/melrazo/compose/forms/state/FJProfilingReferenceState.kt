/*
 * Holds the state of a profiling reference field, built from its definition with no profiling
 * result yet. A result counts only when the list is non-null and non-empty, so a required field
 * needs a value until at least one item arrives.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference

data class FJProfilingReferenceState(
   override val name: String,
   val label: String?,
   val readonly : Boolean,
   val required: Boolean,
   override val visible: Boolean,
   override val error: FJViewError?,
   override val dataFieldName: String?,
   val profilingResult: List<FJProfilingResultItem>?,
   override val sources: Set<String> = emptySet(),
): IFJViewState {
   override var revert = false
   val hasProfilingResult: Boolean
      get() = !(profilingResult == null || profilingResult.isEmpty())
   override val needValue: Boolean
      get() = required && !hasProfilingResult
}

fun FJProfilingReference.createFormState(): FJProfilingReferenceState {
   // Only hidden == true hides the field, so a null hidden leaves it visible; a null readOnly or
   // required becomes false.
   return FJProfilingReferenceState(
      name = this.name,
      label = this.label,
      readonly = this.readOnly == true,
      required = this.required == true,
      visible = this.hidden != true,
      dataFieldName = this.dataFieldName,
      error = null,
      profilingResult = null
   )
}
