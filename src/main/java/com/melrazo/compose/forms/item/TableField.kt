/*
 * Shows a table field only while its state says it is visible, in two forms. One adds the table to
 * a lazy list as an extension on LazyListScope, and the other is an ordinary composable. Both pass
 * their form, state and callbacks unchanged to a matching control-set function. The parent owns
 * the state and the callbacks, and neither wrapper keeps anything of its own. The lazy form also
 * takes an action-click callback. The composable form instead takes a drawChildren flag, and it
 * calls the dictionary lookup dictionarySearchMap.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJTableState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch

/**
 * Must be called while a lazy list's content is being built, because it adds to the LazyListScope
 * receiver. The table's own rows and controls are added through the same receiver by
 * tableFieldControlSet.
 */
@Suppress("SpellCheckingInspection")
fun LazyListScope.tableField(
    modifier: Modifier = Modifier,
    form: FJFormTableField,
    state: FJTableState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
    onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
    onClickAction: (FJAction) -> Unit,
) {
    // When state.visible is false, the function returns without adding anything. The list then
    // holds no entries at all for this table, not even empty or blank ones.
    if (state.visible) tableFieldControlSet(
        modifier = modifier,
        form = form,
        state = state,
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
        onClickAction = onClickAction,
    )
}

/**
 * Use this composable where the table sits inside ordinary layout rather than a lazy list. The
 * caller's drawChildren value goes straight through, so this wrapper never decides whether child
 * fields are drawn.
 */
@Suppress("SpellCheckingInspection")
@Composable
fun TableField(
    modifier: Modifier = Modifier,
    form: FJFormTableField,
    state: FJTableState,
    formStates: (IFJForm) -> IFJViewState?,
    drawChildren: Boolean,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
    onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
) {
    // When visible turns false, TableFieldControlSet leaves the composition. Any state it
    // remembers is dropped, so showing the table again starts it afresh.
    if (state.visible) TableFieldControlSet(
        modifier = modifier,
        form = form,
        state = state,
        formStates = formStates,
        drawChildren = drawChildren,
        onStateChange = onStateChange,
        dictionarySearch = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
    )
}
