/*
 * Renders a repeatable table field as a list of field groups, each followed by a remove button and
 * a divider, with one add button at the end. It comes in two forms: a LazyListScope extension that
 * emits separate lazy items, and a composable that draws everything inside one Column. Both read
 * the groups from state.controls and get each group's view state through formStates. Adding and
 * removing only launch the suspend callbacks, so the caller must replace the table state for the
 * screen to change. The preview keeps these states in memory and renames the copied template so
 * its names stay unique.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.forms.R
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTableFieldMode
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.form.copyWithNewName
import com.melrazo.compose.forms.json.entity.form.namesSet
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJFieldGroupState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJTableState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.compose.forms.state.createFormState
import com.melrazo.compose.forms.ui.FormGroupTitle
import com.melrazo.dictionary.FJDictionarySearch

import kotlinx.coroutines.launch

/**
 * The function is called while a lazy list is being built, not during composition, so each visible
 * part becomes its own lazy item. formFieldGroup is called directly on the scope, outside any
 * item, so it adds its own entries between the title, error and button items emitted here.
 */
fun LazyListScope.tableFieldControlSet(
    modifier: Modifier = Modifier,
    form: FJFormTableField,
    state: FJTableState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (referenceState: FJReferenceFieldState) -> Unit,
    onDownloadFile: (form: FJFormAttachField, attachFile: FJFile) -> Unit,
    onClickSelectFile: (form: FJFormAttachField, state: FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
    onClickAction: (action: FJAction) -> Unit
) {
    // When the table is hidden, nothing is emitted at all, including the add button.
    if (state.visible) {
        // A blank label counts as absent, so a label of only spaces produces no title item.
        val label = form.label?.takeIf { it.isNotBlank() }
        if (label != null) {
            item {
                FormGroupTitle(
                    modifier = modifier.fillMaxWidth(),
                    text = label,
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
        // The error item appears only when the message is non-null and not blank.
        state.error?.message?.also { errorMessage ->
            if (errorMessage.isNotBlank()) {
                item {
                    RTTextError(
                        text = errorMessage,
                        modifier = modifier.fillMaxWidth(),
                        linkInteractionListener = linkInteractionListener
                    )
                }
            }
        }
        // The index is ignored, and the order of state.controls is the order on screen.
        state.controls.forEachIndexed { _, group ->
            val formGroupState = formStates(group)

            // A group with no state is skipped entirely, including its remove button and divider.
            // Any state that is returned must be an FJFieldGroupState, or the cast below throws.
            if (formGroupState != null) {
                formFieldGroup(
                    modifier = modifier,
                    fieldGroup = group,
                    state = formGroupState as FJFieldGroupState,
                    formStates = formStates,
                    onStateChange = onStateChange,
                    dictionarySearch = dictionarySearch,
                    onDictionarySearchState = onDictionarySearchState,
                    onAddForm = onAddForm,
                    onDeleteForm = onDeleteForm,
                    onSelectAlternative = onSelectAlternative,
                    onDownloadFile = onDownloadFile,
                    onClickSelectFile = onClickSelectFile,
                    profOrientationUrlFactory = profOrientationUrlFactory,
                    linkInteractionListener = linkInteractionListener,
                    onOpenProfiling = onOpenProfiling,
                    onClickAction = onClickAction
                )

                // The remove button and the divider share one lazy item, placed after the group's
                // own entries.
                item {
                    // The scope belongs to this item's composition, so coroutines launched from it
                    // are cancelled when the item leaves the list.
                    val scope = rememberCoroutineScope()
                    // readOnly is nullable, and only an explicit true hides the button; null
                    // counts as editable.
                    if (form.readOnly != true) {
                        RTButtonSecondary(
                            modifier = modifier,
                            text = stringResource(R.string.control_set_remove_item),
                            onClick = remember(scope, onDeleteForm, form, group) {
                                {
                                    // launch is needed because onDeleteForm suspends. The lambda
                                    // is remembered on scope, callback, form and group, so it is
                                    // rebuilt only when one of those changes.
                                    scope.launch {
                                        onDeleteForm(form, group)
                                    }
                                }
                            }
                        )
                    }
                    // The divider is drawn even for read-only tables, so the groups stay visually
                    // separated.
                    HorizontalDivider()
                }
            }
        }

        // The add button is a separate trailing item and appears only when the table is editable,
        // even if it has no groups.
        if (form.readOnly != true) {
            item {
                val scope = rememberCoroutineScope()
                RTButtonMain(
                    modifier = modifier,
                    text = stringResource(id = R.string.control_set_add_item),
                    onClick = remember(state, scope, onAddForm, form) {
                        {
                            // Without a controlTemplate, the click does nothing.
                            state.controlTemplate?.also {
                                scope.launch {
                                    // The callback receives it.copy() rather than the template
                                    // object, while TableFieldControlSet passes the template
                                    // itself.
                                    onAddForm(form, it.copy())
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * This composable version draws into a single Column rather than a lazy list. It also takes
 * drawChildren, which it passes on to each group, and has no onClickAction.
 */
@Composable
fun TableFieldControlSet(
    modifier: Modifier = Modifier,
    form: FJFormTableField,
    state: FJTableState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    drawChildren: Boolean,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (referenceState: FJReferenceFieldState) -> Unit,
    onDownloadFile: (form: FJFormAttachField, attachFile: FJFile) -> Unit,
    onClickSelectFile: (form: FJFormAttachField, state: FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit
) {
    // One scope created here serves every remove button and the add button. Coroutines launched
    // from it are cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    if (state.visible) {
        // The caller's modifier is applied to the Column and again to every group and button
        // inside it, so padding, for example, is added at both levels.
        Column(
            modifier = modifier
        ) {
            val label = form.label?.takeIf { it.isNotBlank() }
            if (label != null) {
                // The title and the error use a fresh Modifier, so the caller's modifier does not
                // reach them.
                FormGroupTitle(
                    modifier = Modifier.fillMaxWidth(),
                    text = label,
                    linkInteractionListener = linkInteractionListener
                )
            }
            state.error?.message?.also { errorMessage ->
                if (errorMessage.isNotBlank()) {
                    RTTextError(
                        text = errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        linkInteractionListener = linkInteractionListener
                    )
                }
            }
            // Groups are drawn in list order, and the index is unused.
            state.controls.forEachIndexed { _, group ->
                val formGroupState = formStates(group)

                // As in the lazy version, a group without state is skipped, and any state that is
                // returned must be an FJFieldGroupState.
                if (formGroupState != null) {
                    FormFieldGroup(
                        modifier = modifier,
                        fieldGroup = group,
                        state = formGroupState as FJFieldGroupState,
                        states = formStates,
                        onStateChange = onStateChange,
                        drawChildren = drawChildren,
                        dictionarySearch = dictionarySearch,
                        onDictionarySearchState = onDictionarySearchState,
                        onDeleteForm = onDeleteForm,
                        onAddForm = onAddForm,
                        onSelectAlternative = onSelectAlternative,
                        onDownloadFile = onDownloadFile,
                        onClickSelectFile = onClickSelectFile,
                        profOrientationUrlFactory = profOrientationUrlFactory,
                        linkInteractionListener = linkInteractionListener,
                        onOpenProfiling = onOpenProfiling
                    )

                    // Only readOnly == true hides the remove button; null leaves it shown.
                    if (form.readOnly != true) {
                        RTButtonSecondary(
                            modifier = modifier,
                            text = stringResource(R.string.control_set_remove_item),
                            onClick = remember(scope, onDeleteForm, form, group) {
                                {
                                    scope.launch {
                                        onDeleteForm(form, group)
                                    }
                                }
                            }
                        )
                    }

                    // The divider follows every drawn group, whether the table is read-only or
                    // not.
                    HorizontalDivider()
                }
            }

            if (form.readOnly != true) {
                RTButtonMain(
                    modifier = modifier,
                    text = stringResource(id = R.string.control_set_add_item),
                    onClick = remember(state, scope, onAddForm, form) {
                        {
                            // If controlTemplate is null, the add click is ignored.
                            state.controlTemplate?.also {
                                scope.launch {
                                    onAddForm(form, it)
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * The preview wires the control to in-memory state so adding and removing groups can be tried
 * without a backend.
 */
@Composable
private fun TableFieldControlSetPreview() {
    // The form is remembered so its identity stays stable, because it is used as a key in the
    // state map and compared in onStateChange.
    val form = remember {
        FJFormTableField(
            name = "FJFormTableField",
            label = "FJFormTableField Label",
            readOnly = false, required = false, hidden = false, dataField = null,
            mode = FJFormTableFieldMode.CONTROLS_SET,
            children = listOf(
                FJFormText(
                    name = "statusInfo",
                    type = FJFormType.Text,
                    html = "Some text field", htmlLinksBff = null
                ),
                FJFormTextField(
                    name = "textField",
                    type = FJFormType.TextField,
                    label = "Text Field", readOnly = false, hidden = false,
                    placeholder = null, dataConstraint = null, dataField = null,
                    required = true
                )
            ),
            loadTableData = false
        )
    }

    // Holding the table state in mutableStateOf makes each reassignment below recompose the
    // preview.
    val tableState = remember {
        mutableStateOf(
            form.createFormState(
            )
        )
    }
    // Maps each form to its view state and starts with only the table's own state.
    val formStatesState = remember {
        mutableStateOf(
            mapOf<IFJForm, IFJViewState>(
                form to tableState.value
            )
        )
    }

    RTThemePreview("TableFieldControlSet") {
        TableFieldControlSet(
            modifier = Modifier.fillMaxWidth(),
            form = form,
            state = tableState.value,
            formStates = remember {
                {
                    // A form with no stored state gets a new one from createFormState, which is
                    // added to the map so later lookups return the same object.
                    formStatesState.value[it] ?: run {
                        createFormState(it).also { createdState ->
                            formStatesState.value = formStatesState.value + (it to createdState)
                        }
                    }
                }
            },
            onStateChange = remember(form) {
                { newForm, newState ->
                    formStatesState.value = formStatesState.value + (newForm to newState)
                    // When the changed form is the table itself, tableState is replaced too, and
                    // the new state must be an FJTableState.
                    if (newForm == form) {
                        tableState.value = newState as FJTableState
                    }
                }
            },
            drawChildren = true,
            dictionarySearch = remember { { null } },
            onDictionarySearchState = remember { { _, _ -> } },
            onAddForm = remember(form) {
                { _, newGroup ->
                    val currentState = tableState.value
                    // Collects every name in the table form and in the current groups, so the
                    // copied template avoids them. addName records each new name, so names
                    // generated during the same copy do not collide either.
                    val originalNames = (form.namesSet() + currentState.controls.namesSet()).toMutableSet()
                    // The index is one past the current group count; with two groups it is 3.
                    val newGroupWithNewName = newGroup.copyWithNewName(
                        index = currentState.controls.size + 1,
                        nameChecker = { originalNames.contains(it) },
                        onCreateNewName = { _, newName -> originalNames.add(newName)  }
                    )
                    // The group is appended at the end, and the state is replaced rather than
                    // changed in place, so the preview recomposes.
                    tableState.value = currentState.copy(controls = currentState.controls + newGroupWithNewName)
                }
            },
            onDeleteForm = remember {
                { _, formToRemove ->
                    val currentState = tableState.value
                    // List minus removes only the first element equal to formToRemove, so if two
                    // groups compare equal, only the earlier one goes.
                    val newState = currentState.copy(controls = currentState.controls - formToRemove)
                    tableState.value = newState
                }
            },
            onSelectAlternative = remember { {  } },
            onDownloadFile = remember { { _, _ -> } },
            onClickSelectFile = remember { { _, _ -> } },
            profOrientationUrlFactory = ProfOrientationUrlFactory(""),
            linkInteractionListener = remember { LinkInteractionListener { /* Do nothing */ } },
            onOpenProfiling = remember { { } }
        )
    }
}
