/*
 * Holds the state of a dictionary-based selection field: its flags, the chosen item, an optional
 * error and a constraint that filterValues uses to narrow the selectable items.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJAlternativeDataField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceFieldConstraint
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

/**
 * State for a reference field (dictionary-based selection).
 */
data class FJReferenceFieldState(
    override val name: String,
    val label: String?,
    val readonly: Boolean,
    val required: Boolean,
    override val visible: Boolean,
    val dictionary: FJDictionary?,
    val selectedItem: FJDictionaryItem?,
    override val error: FJViewError?,
    override val dataFieldName: String?,
    val alternativeDataField: FJAlternativeDataField?,
    /** Optional constraint restricting selectable dictionary values. */
    val dataConstraint: FJFormReferenceFieldConstraint?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Declared outside the constructor, so it is not part of equals, hashCode or copy, and a
     * copied state starts with false.
     */
    override var revert: Boolean = false

    /**
     * Only required and the selection count, so a hidden or readonly required field with no
     * selection still reports true.
     */
    override val needValue: Boolean
        get() = required && selectedItem == null
}
