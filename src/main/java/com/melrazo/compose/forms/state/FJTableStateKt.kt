/*
 * Builds a table field's initial state, with no rows, order or error yet.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTableFieldMode

fun FJFormTableField.createFormState(): FJTableState {
    // A missing mode falls back to CONTROLS_SET.
    val fieldMode = mode ?: FJFormTableFieldMode.CONTROLS_SET
    // A null hidden flag counts as shown; dataFieldName stays null without a data field.
    return FJTableState(
        name = name,
        visible = hidden != true,
        order = null,
        mode = fieldMode,
        // The table's children form the template for each row of controls
        controlTemplate = FJFieldGroup(
            name = name,
            label = null,
            hidden = null,
            children = children
        ),
        controls = emptyList(),
        error = null,
        dataFieldName = dataField?.name,
        needValue = false
    )
}
