/*
 * Holds one reference field's view state: its form flags, the dictionary, the chosen item and any
 * error.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldPrrReference
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

data class FJPrrReferenceFieldState(
    override val name: String,
    val label: String,
    val placeholder: String?,
    val readonly: Boolean,
    val required: Boolean,
    override val visible: Boolean,
    val dictionary: FJDictionary?,
    val selectedItem: FJDictionaryItem?,
    override val error: FJViewError?,
    val dataField: FJDataFieldPrrReference?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Only a required field with no chosen item still needs a value.
     */
    override val needValue: Boolean get() = required && selectedItem == null
    override val dataFieldName: String? get() = dataField?.name
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with it
     * false.
     */
    override var revert: Boolean = false
}
