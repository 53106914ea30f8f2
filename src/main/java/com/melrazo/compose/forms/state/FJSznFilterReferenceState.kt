/*
 * Holds the view state of a dictionary-backed reference field: its flags, the dictionary, the
 * selected item, any error and the data field it is bound to.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldReference
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

data class FJSznFilterReferenceState(
    override val name: String,
    override val visible: Boolean,
    val readonly: Boolean,
    val label: String?,
    val required: Boolean,
    val dictionary: FJDictionary?,
    val selectedItem: FJDictionaryItem?,
    override val error: FJViewError?,
    val dataField: FJDataFieldReference?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * revert is declared outside the constructor, so the data class's equals, hashCode and copy
     * ignore it.
     */
    override var revert: Boolean = false
    /**
     * A required field still needs a value until an item is selected; an optional field never
     * does.
     */
    override val needValue: Boolean
        get() = required && selectedItem == null
    override val dataFieldName: String?
        get() = dataField?.name
}
