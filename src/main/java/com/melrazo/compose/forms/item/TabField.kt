/*
 * Renders the children of a single-tab form in one of two ways: as entries contributed to a lazy
 * list, or directly inside the current composition. Both variants do nothing while the tab state
 * is not visible. Otherwise they walk the tab's children in order and hand each one, with the same
 * modifier, to a per-child renderer. The caller's state lookup and callbacks are passed through
 * unchanged, so the caller keeps owning form state, dictionary searches, group add and delete,
 * file handling and links.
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
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJSingleTabState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch

/**
 * This is an extension on LazyListScope rather than a composable, so it runs while a lazy list's
 * content is being built. It passes each child to fjForm and is the only variant here that
 * forwards onClickAction.
 */
fun LazyListScope.tabField(
    modifier: Modifier,
    form: FJFormSingleTab,
    state: FJSingleTabState,
    formStates: (form: IFJForm) -> IFJViewState?,
    onStateChange: suspend (form: IFJForm, viewState: IFJViewState) -> Unit,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (parent: IFJForm, form: FJFieldGroup) -> Unit,
    onDeleteForm: suspend (parent: IFJForm, form: FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (state: FJReferenceFieldState) -> Unit,
    onDownloadFile: (form: FJFormAttachField, file: FJFile) -> Unit,
    onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
    onClickAction: (action: FJAction) -> Unit
) {

    // A hidden tab adds nothing for any of its children. For example, a tab with three children
    // and visible set to false makes zero fjForm calls.
    if (state.visible) {
        // A null children list and an empty one both produce no output. Otherwise children are
        // handled in list order, one fjForm call each.
        form.children?.forEach { f ->
            fjForm(
                modifier,
                f,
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
                onClickAction
            )
        }
    }
}

/**
 * Composable counterpart that emits each child through FJFormCompose in the current composition.
 * It has no action-click parameter, so no such callback is forwarded. Its dictionary lookup is
 * passed on by name as dictionarySearchMap.
 */
@Composable
fun TabField(
    modifier: Modifier,
    form: FJFormSingleTab,
    state: FJSingleTabState,
    formStates: (form: IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (parent: IFJForm, form: FJFieldGroup) -> Unit,
    onDeleteForm: suspend (parent: IFJForm, form: FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (state: FJReferenceFieldState) -> Unit,
    onDownloadFile: (form: FJFormAttachField, file: FJFile) -> Unit,
    onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit
) {

    // Same visibility rule as the lazy variant: a hidden tab composes none of its children.
    if (state.visible) {
        // A null children list composes nothing. Otherwise there is one FJFormCompose call per
        // child, in list order, all sharing the given modifier.
        form.children?.forEach { f ->
            /*
             * TODO: !!!!!!!!!!!!!!!!!!! GET LAZY LIST !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
             *  !!!!!!!  VAGY TOPLEVEL A TABFIELD-NEL NE CSINALJON LAZYLISTET !!!!!!!!
             */
            // The fifth (boolean) parameter is left at its default value.
            FJFormCompose(
                modifier,
                f,
                formStates,
                onStateChange,
                dictionarySearchMap = dictionarySearchMap,
                onDictionarySearchState = onDictionarySearchState,
                onAddForm = onAddForm,
                onDeleteForm = onDeleteForm,
                onSelectAlternative = onSelectAlternative,
                onDownloadFile = onDownloadFile,
                onClickSelectFile = onClickSelectFile,
                profOrientationUrlFactory = profOrientationUrlFactory,
                linkInteractionListener = linkInteractionListener,
                onOpenProfiling = onOpenProfiling
            )
        }
    }
}
