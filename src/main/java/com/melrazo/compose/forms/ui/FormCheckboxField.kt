/*
 * Renders a boolean form field as a checkbox row, either as an item in a lazy list or as a plain
 * composable. The list extension adds an item only for visible fields and hands everything to
 * FormCheckbox, which draws any error text above the checkbox and its label. Toggling never
 * changes state locally: it launches the suspend onStateChange with a copy of the state, so the
 * caller must store that copy for the checkbox to update.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTCheckboxItem
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.json.entity.form.FJDataFieldBoolean
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxPosition
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxView
import com.melrazo.compose.forms.state.FJCheckboxState
import com.melrazo.compose.forms.state.asViewError

import kotlinx.coroutines.launch

fun LazyListScope.formCheckbox(
    modifier: Modifier,
    form: FJFormCheckboxField,
    state: FJCheckboxState,
    onStateChange: suspend (FJFormCheckboxField, FJCheckboxState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Invisible fields add no item at all, so they take no slot in the list.
    if (state.visible) {
        item { FormCheckbox(modifier, form, state, onStateChange, linkInteractionListener) }
    }
}

@Composable
fun FormCheckbox(
    modifier: Modifier,
    form: FJFormCheckboxField,
    state: FJCheckboxState,
    onStateChange: suspend (FJFormCheckboxField, FJCheckboxState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    val scope = rememberCoroutineScope()
    // Visibility is checked again because FormCheckbox can also be called outside the list
    // extension.
    if (state.visible) {
        Column(modifier) {
            state.error?.let {
                RTTextError(Modifier.fillMaxWidth(), it.message, linkInteractionListener)
            }

            // Required fields get a starred label; both branches send link taps to
            // linkInteractionListener.
            val label = if (state.required) state.label.textWithStar(linkInteractionListener)
            else state.label.toAnnotatedString(linkInteractionListener)

            val checked = state.isChecked
            // True only for LEFT; every other position becomes false.
            val labelPosition = state.labelPosition == FJFormCheckboxPosition.LEFT
            val checkboxType = state.isCheckboxType
            // Read-only fields are drawn disabled rather than hidden.
            val enabled = !state.readonly

            // The coroutine belongs to this composition, so it is cancelled if the checkbox leaves
            // it; only isChecked differs in the copied state.
            val onCheckedChange: (Boolean) -> Unit = { scope.launch { onStateChange(form, state.copy(isChecked = it)) } }

            RTCheckboxItem(
                modifier = Modifier.fillMaxWidth(),
                label = label,
                checked = checked,
                isLabelOnLeft = labelPosition,
                isCheckboxStyle = checkboxType,
                enabled = enabled,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}

@Composable
private fun FormCheckboxFieldPreview() {
    // All eight rows are copies of this one remembered state, so toggling any row changes every
    // row's checked value.
    var selectedItem by remember {
        mutableStateOf(
            FJCheckboxState(
                "Name", "", false, true, true,
                FJFormCheckboxPosition.RIGHT, true, false, null, null,
            )
        )
    }
    val list = remember { listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight") }
    // Rendering reads only the state, so this form's visible = false hides nothing; the form is
    // just passed back to the callback.
    val form = FJFormCheckboxField(
        name = "Name", label = "Label", readOnly = false, required = false, hidden = true,
        labelPosition = FJFormCheckboxPosition.LEFT, view = FJFormCheckboxView.CHECKBOX,
        dataField = FJDataFieldBoolean("Name", null, null)
    )
    RTTheme {
        LazyColumn(Modifier.fillMaxWidth()) {
            list.forEachIndexed { index, string ->
                formCheckbox(
                    Modifier.fillMaxWidth(), form,
                    selectedItem.copy(
                        label = string,
                        error = if (index != 3) null else "Some error".asViewError(),
                    ),
                    { _, state -> selectedItem = state }, {}
                )
            }
        }
    }
}
