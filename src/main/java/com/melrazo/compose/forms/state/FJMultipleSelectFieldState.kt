/*
 * Holds the state of a multi-select field: its allowed keys, an optional dictionary, the chosen
 * keys and the bound data field.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldList
import com.melrazo.dictionary.FJDictionary

data class FJMultipleSelectFieldState(
    override val name: String,
    val label: String,
    val readonly: Boolean?,
    val required: Boolean,
    override val visible: Boolean,
    val dataConstraint: Map<String, String>,
    val availableKeys: List<String>,
    val dictionary: FJDictionary?,
    val selectedKeys: Set<String>,
    override val error: FJViewError?,
    val dataField: FJDataFieldList?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    override var revert: Boolean = false
    /**
     * Only a required field with nothing chosen needs a value. For example, a required field with
     * selectedKeys {} gives true, and with {"a"} gives false.
     */
    override val needValue: Boolean
        get() = required && selectedKeys.isEmpty()
    override val dataFieldName: String?
        get() = dataField?.name
}
