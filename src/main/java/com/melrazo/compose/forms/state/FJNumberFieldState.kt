/*
 * Holds the immutable state of a number form field and builds its starting state from the field's
 * definition. createFormState copies the definition, turns a null readOnly or required into false,
 * and starts with no text and no error. needValue stays true while a required field's text is null
 * or empty.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.IFJFormNumberDataConstraint

 /**
  * The current state of a FJFormNumberField
  */
data class FJNumberFieldState(
   override val name: String,
   val text: String?,
   override val visible: Boolean = true,
   val readonly : Boolean = false,
   val label: String? = null,
   val placeholder: String? = null,
   val required: Boolean = false,
    val dataConstraint: IFJFormNumberDataConstraint? = null,
   override val error: FJViewError?,
   val dataField: FJFormNumberDataField?,
   override val sources: Set<String> = emptySet(),
): IFJViewState {
   override val needValue: Boolean
      get() = required && ( text == null || text.isEmpty() )

   /**
    * revert is declared in the class body, so it is left out of equals, hashCode and copy, and
    * copy() gives it back its default of false.
    */
   override var revert = false
   override val dataFieldName : String?
      get() = dataField?.name
}

fun FJFormNumberField.createFormState(): FJNumberFieldState {
   return FJNumberFieldState(
      name = this.name,
      text = null,
      readonly = this.readOnly == true,
      label = this.label,
      placeholder = this.placeholder,
      required = this.required == true,
      dataConstraint = this.dataConstraint,
      error = null,
      dataField = this.dataField
   )
}
