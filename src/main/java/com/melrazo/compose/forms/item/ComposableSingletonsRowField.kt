/*
 * Renders a row form through RowField. The form is an FJFormRow whose only child is an FJFormCol
 * holding five FJFormText fields, so one layout level nests inside another. The row and the column
 * get their type tags FJFormType.Row and FJFormType.Col by position, next to a false flag, and the
 * column also gets a null. RowField takes the same set of callbacks as ColField under the same
 * names. All of them ignore their input except createFormState, which builds states through the
 * state package's createFormState.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJRowState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch

/**
 * FJRowState receives "Name State", true, null and false by position. Only the row gets an
 * explicit state object; RowField is handed createFormState for any IFJForm it needs a state for.
 * The full package path in that lambda makes the call resolve to the top-level function instead of
 * to the local value being declared. onSearch always returns null. ProfOrientationUrlFactory is
 * constructed directly rather than through remember, so each composition creates a new instance.
 */
internal val RowFieldPreview: @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    val data = FJFormRow(
        name = "Name",
        FJFormType.Row,
        false,
        children = listOf(
            FJFormCol(
                name = "Column",
                FJFormType.Col,
                false,
                null,
                children = listOf(
                    FJFormText("Text 1", FJFormType.Text, "Text 1", false, null),
                    FJFormText("Text 2", FJFormType.Text, "Text 2", false, null),
                    FJFormText("Text 3", FJFormType.Text, "Text 3", false, null),
                    FJFormText("Text 4", FJFormType.Text, "Text 4", false, null),
                    FJFormText("Text 5", FJFormType.Text, "Text 5", false, null)
                )
            )
        )
    )
    val state = FJRowState("Name State", true, null, false)
    val createFormState = remember {
        { f: IFJForm -> com.melrazo.compose.forms.state.createFormState(f) }
    }

    val onFormChange = remember<suspend (IFJForm, IFJViewState) -> Unit> { { _, _ -> } }
    val onSearch = remember { { _: IFJForm -> null } }
    val onSearchChange = remember { { _: IFJForm, _: FJDictionarySearch -> } }
    val onGroupChange = remember<suspend (IFJForm, FJFieldGroup) -> Unit> { { _, _ -> } }
    val onGroupAction = remember<suspend (IFJForm, FJFieldGroup) -> Unit> { { _, _ -> } }
    val onReferenceChange = remember<suspend (FJReferenceFieldState) -> Unit> { { _ -> } }
    val onAttachFileChange = remember { { _: FJFormAttachField, _: FJFile -> } }
    val onAttachFileStateChange = remember { { _: FJFormAttachField, _: FJAttachFieldState -> } }
    val mediaUrlFactory = ProfOrientationUrlFactory(baseUrl = "")
    val onUrlClick = remember { LinkInteractionListener { } }
    val onLinkClick = remember { { } }

    RowField(
        modifier = modifier,
        form = data,
        state = state,
        formStates = createFormState,
        onStateChange = onFormChange,
        dictionarySearchMap = onSearch,
        onDictionarySearchState = onSearchChange,
        onAddForm = onGroupChange,
        onDeleteForm = onGroupAction,
        onSelectAlternative = onReferenceChange,
        onDownloadFile = onAttachFileChange,
        onClickSelectFile = onAttachFileStateChange,
        profOrientationUrlFactory = mediaUrlFactory,
        linkInteractionListener = onUrlClick,
        onOpenProfiling = onLinkClick
    )
}
