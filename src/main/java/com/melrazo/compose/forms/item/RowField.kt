/*
 * Lays out a form row: a horizontal group of child form elements that share the width equally,
 * with an optional error line above them. The LazyListScope extension adds the row as one
 * lazy-list item, and the composable draws a Column holding the error text and a Row that hands
 * each child to FJFormCompose. Every callback and lookup is passed down unchanged, so state
 * changes, dictionary search, group add and delete, file actions and link clicks are all handled
 * by the caller. Visibility and the error come from the row state, and the previews render one
 * three-column sample with and without an error.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJRowState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.compose.forms.state.asViewError
import com.melrazo.compose.forms.state.createFormState
import com.melrazo.dictionary.FJDictionarySearch

/**
 * Registers the row with a lazy list, forwarding every argument in the same order to RowField;
 * dictionarySearch is the same lookup RowField calls dictionarySearchMap.
 */
fun LazyListScope.rowField(
    modifier: Modifier,
    form: FJFormRow,
    state: FJRowState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (form: FJFormAttachField, item: FJFile) -> Unit,
    onClickSelectFile: (form: FJFormAttachField, state: FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
) {
    // A hidden row adds no item at all, so the list holds no empty slot for it and later items
    // move up by one position.
    if (state.visible) {
        // The item is added without a key, so the lazy list identifies it by its position among
        // the items the caller adds.
        item {
            // RowField checks visibility again, so it stays correct when called directly outside a
            // lazy list.
            RowField(
                modifier,
                form,
                state,
                formStates,
                onStateChange,
                dictionarySearch,
                onDictionarySearchState,
                onAddForm,
                onDeleteForm,
                onSelectAlternative,
                onDownloadFile,
                onClickSelectFile,
                profOrientationUrlFactory,
                linkInteractionListener,
                onOpenProfiling,
            )
        }
    }
}

/**
 * Preview that shows both sample states stacked in one Column inside the preview theme.
 */
@Preview
@Composable
private fun RowFieldPreview() {
    // The sample is built inside the theme block, so it is remembered in that composition scope.
    RTThemePreview("RowField") {
        // The sample is a row of three nested rows, each holding one text field, so the outer Row
        // draws three equal columns.
        val rows = remember {
            FJFormRow(
                "Name",
                FJFormType.Row,
                false,
                listOf(
                    FJFormRow(
                        "Name 1",
                        FJFormType.Row,
                        false,
                        listOf(
                            FJFormText(
                                "Text 1",
                                FJFormType.Text,
                                "Text 1",
                                false,
                                null,
                            ),
                        ),
                    ),
                    FJFormRow(
                        "Name 2",
                        FJFormType.Row,
                        false,
                        listOf(
                            FJFormText(
                                "Text 2",
                                FJFormType.Text,
                                "Text 2",
                                false,
                                null,
                            ),
                        ),
                    ),
                    FJFormRow(
                        "Name 3",
                        FJFormType.Row,
                        false,
                        listOf(
                            FJFormText(
                                "Text 3",
                                FJFormType.Text,
                                "Text 3",
                                false,
                                null,
                            ),
                        ),
                    ),
                ),
            )
        }
        // 1 test
        Column {
            // First sample has no error, so only the Row of children is drawn; the trailing empty
            // lambda is onOpenProfiling, and all other callbacks do nothing.
            RowField(
                Modifier.fillMaxWidth(),
                rows,
                FJRowState(
                    "Name State",
                    true,
                    null,
                    false,
                ),
                formStates = { createFormState(it) },
                onStateChange = { _, _ -> },
                dictionarySearchMap = { null },
                onDictionarySearchState = { _, _ -> },
                onAddForm = { _, _ -> },
                onDeleteForm = { _, _ -> },
                onSelectAlternative = { },
                onDownloadFile = { _, _ -> },
                onClickSelectFile = { _, _ -> },
                ProfOrientationUrlFactory(""),
                LinkInteractionListener { },
            ) { }

            // 2 test
            RowField(
                Modifier.fillMaxWidth(),
                rows,
                FJRowState(
                    "Name State",
                    true,
                    "Error message".asViewError(),
                    false,
                ),
                formStates = { createFormState(it) },
                onStateChange = { _, _ -> },
                dictionarySearchMap = { null },
                onDictionarySearchState = { _, _ -> },
                onAddForm = { _, _ -> },
                onDeleteForm = { _, _ -> },
                onSelectAlternative = { },
                onDownloadFile = { _, _ -> },
                onClickSelectFile = { _, _ -> },
                ProfOrientationUrlFactory(""),
                LinkInteractionListener { },
            ) { }
        }
    }
}

/**
 * Same sample as the preview above, but with its data and state remembered outside the theme and
 * no wrapping Column.
 */
@Preview
@Composable
private fun SomeRowFieldPreview() {
    // Remembered once, so recomposing the preview reuses the same row instance rather than
    // rebuilding the nested rows.
    val rows = remember {
        FJFormRow(
            "Name",
            FJFormType.Row,
            false,
            listOf(
                FJFormRow(
                    "Name 1",
                    FJFormType.Row,
                    false,
                    listOf(
                        FJFormText(
                            "Text 1",
                            FJFormType.Text,
                            "Text 1",
                            false,
                            null,
                        ),
                    ),
                ),
                FJFormRow(
                    "Name 2",
                    FJFormType.Row,
                    false,
                    listOf(
                        FJFormText(
                            "Text 2",
                            FJFormType.Text,
                            "Text 2",
                            false,
                            null,
                        ),
                    ),
                ),
                FJFormRow(
                    "Name 3",
                    FJFormType.Row,
                    false,
                    listOf(
                        FJFormText(
                            "Text 3",
                            FJFormType.Text,
                            "Text 3",
                            false,
                            null,
                        ),
                    ),
                ),
            ),
        )
    }
    // One base state is shared by both samples; the second derives its erroneous copy from it, so
    // the two differ only in the error.
    val state = remember {
        FJRowState(
            "Name State",
            true,
            null,
            false,
        )
    }
    // Without a Column here, both RowField calls are emitted directly into the theme content, so
    // their stacking depends on how RTThemePreview lays out its children.
    RTThemePreview("RowField") {
        // 1 test
        RowField(
            Modifier.fillMaxWidth(),
            rows,
            state,
            formStates = { createFormState(it) },
            onStateChange = { _, _ -> },
            dictionarySearchMap = { null },
            onDictionarySearchState = { _, _ -> },
            onAddForm = { _, _ -> },
            onDeleteForm = { _, _ -> },
            onSelectAlternative = { },
            onDownloadFile = { _, _ -> },
            onClickSelectFile = { _, _ -> },
            ProfOrientationUrlFactory(""),
            LinkInteractionListener { },
        ) { }

        // 2 test
        RowField(
            Modifier.fillMaxWidth(),
            rows,
            state.copy(error = "Error message".asViewError()),
            formStates = { createFormState(it) },
            onStateChange = { _, _ -> },
            dictionarySearchMap = { null },
            onDictionarySearchState = { _, _ -> },
            onAddForm = { _, _ -> },
            onDeleteForm = { _, _ -> },
            onSelectAlternative = { },
            onDownloadFile = { _, _ -> },
            onClickSelectFile = { _, _ -> },
            ProfOrientationUrlFactory(""),
            LinkInteractionListener { },
        ) { }
    }
}

/**
 * Draws one visible row as an error line above a horizontal band of child forms, each drawn by
 * FJFormCompose with the shared callbacks. It holds no state of its own; every value it shows
 * comes from form and state, and each change goes back through the callbacks.
 */
@Composable
fun RowField(
    modifier: Modifier,
    form: FJFormRow,
    state: FJRowState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (form: IFJForm, state: FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, root: FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, root: FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (form: FJFormAttachField, item: FJFile) -> Unit,
    onClickSelectFile: (form: FJFormAttachField, state: FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
) {
    // When the state is hidden nothing is emitted, not even the Column, so the caller's modifier
    // takes up no space.
    if (state.visible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The error is optional; when present it spans the full width above the children and
            // uses its message text with the shared link listener.
            state.error?.let {
                RTTextError(
                    Modifier.fillMaxWidth(),
                    it.message,
                    linkInteractionListener,
                )
            }
            // Children are spaced 8.dp apart and aligned to their tops, so fields of different
            // heights line up along the top edge instead of being centred.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Children come from the form definition, not from the state, so which fields
                // appear is fixed by the form and each child's own state is looked up through
                // formStates.
                val children = form.children
                // Null children and an empty list both leave an empty Row, so only the error line,
                // if any, is visible.
                children?.forEach {
                    // Each child gets weight 1f, so the width left after the gaps is split evenly:
                    // three children in 360.dp lose 16.dp to two gaps and get 344 / 3 ≈ 114.7.dp
                    // each. The fixed false argument and the callbacks go to FJFormCompose exactly
                    // as this row received them.
                    FJFormCompose(
                        Modifier.weight(1f),
                        it,
                        formStates,
                        onStateChange,
                        false,
                        dictionarySearchMap,
                        onDictionarySearchState,
                        onAddForm,
                        onDeleteForm,
                        onSelectAlternative,
                        onDownloadFile,
                        onClickSelectFile,
                        profOrientationUrlFactory,
                        linkInteractionListener,
                        onOpenProfiling,
                    )
                }
            }
        }
    }
}
