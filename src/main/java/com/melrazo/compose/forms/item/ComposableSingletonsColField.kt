/*
 * Builds a single column form of five FJFormText children and renders it through ColField with an
 * FJColState and the full set of callbacks ColField takes. The createFormState lambda maps any
 * IFJForm to a state by calling createFormState from the state package, and ColField receives that
 * mapping. Every other callback is a remembered lambda that ignores its arguments, and onSearch
 * always returns null. The modifier makes the column fill the available width.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJColState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.compose.forms.json.entity.FJFile

/**
 * FJColState is built with the name "Name State", a positional true and null, and needValue
 * false. The createFormState lambda uses the full
 * package path, so the call resolves to the top-level function and not to the local value of the
 * same name that is being declared. Callbacks with suspend function types name that type on
 * remember, because a lambda literal alone would be inferred as non-suspend. No state is built
 * here for the five child texts.
 */
internal val ColFieldPreview: @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    val data = FJFormCol(
        name = "Column",
        hidden = false,
        span = null,
        children = listOf(
            FJFormText("Text 1", FJFormType.Text, "Text 1", false, null),
            FJFormText("Text 2", FJFormType.Text, "Text 2", false, null),
            FJFormText("Text 3", FJFormType.Text, "Text 3", false, null),
            FJFormText("Text 4", FJFormType.Text, "Text 4", false, null),
            FJFormText("Text 5", FJFormType.Text, "Text 5", false, null)
        )
    )
    val state = FJColState("Name State", true, null, needValue = false)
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

    ColField(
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
