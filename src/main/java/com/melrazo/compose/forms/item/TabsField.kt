/*
 * Renders a tabs form field as a tab strip followed by the content of the selected tab. The tab is
 * found by the position of state.selectedTabName in state.availableTabs, and that same index is
 * used on form.children, so the two lists must stay in the same order. The lazy-list extension
 * puts the strip in one item and then adds the selected child form's own items to the same list.
 * The composable can draw the child inline instead. Picking a tab never changes state in place: it
 * sends a copy to onStateChange.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.design.view.RTTabs
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJSingleTabState
import com.melrazo.compose.forms.state.FJTabsState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch
import kotlinx.coroutines.launch

/**
 * Adds the tabs field to a lazy list. The strip and the selected tab's content become separate
 * entries, so the child form's items scroll lazily like any other list entries.
 */
fun LazyListScope.tabsField(
    modifier: Modifier,
    form: FJFormTabs,
    state: FJTabsState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, form: FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, form: FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
    onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
    onClickAction: (FJAction) -> Unit
) {
    // indexOf gives -1 when the selected tab is not in availableTabs, and then only the strip is
    // added. For example, with tabs [A, B, C] and B selected, the index is 1, so form.children[1]
    // is rendered.
    val tabIndex = state.availableTabs.indexOf(state.selectedTabName)
    // A hidden field adds nothing to the list, not even the tab strip.
    if (state.visible) {
        item {
            // drawChildren is false because the child content is added below as its own lazy
            // items, and passing true would render it twice. onClickAction is only used by the
            // fjForm call.
            TabsField(
                modifier = modifier,
                form = form,
                state = state,
                formStates = formStates,
                onStateChange = onStateChange,
                drawChildren = false,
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
        // The index check keeps children[-1] from being read when no tab matches the selection.
        if (tabIndex >= 0) {
            fjForm(
                modifier = modifier,
                form = form.children[tabIndex],
                formStates = formStates,
                onStateChange = onStateChange,
                dictionarySearchMap = dictionarySearchMap,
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
        }
    }
}

/**
 * Draws the tab strip and, when drawChildren is true, the selected tab's form inline, without lazy
 * items.
 */
@Composable
fun TabsField(
    modifier: Modifier,
    form: FJFormTabs,
    state: FJTabsState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    drawChildren: Boolean,
    dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, form: FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, form: FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
    onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit
) {
    // Selection updates run in this composition-bound scope, so any that are still pending are
    // cancelled once the field leaves the composition.
    val scope = rememberCoroutineScope()
    val tabIndex = state.availableTabs.indexOf(state.selectedTabName)
    if (state.visible) {
        // The selection callback is remembered on scope, onStateChange, form and state. A fresh
        // lambda is built only when one of them changes, so it always copies the current state.
        RTTabs(
            modifier = modifier,
            tabItems = state.availableTabs,
            selectedTab = state.selectedTabName,
            converter = { it.label },
            onItemClick = remember(
                scope,
                onStateChange,
                form,
                state
            ) {
                { tab: FJSingleTabState ->
                    scope.launch {
                        // Only the copy carries the new tab, so the strip shows the change only
                        // after the caller stores it and recomposes with the new state.
                        onStateChange(form, state.copy(selectedTabName = tab))
                    }
                    // Returns Unit so the lambda does not return the Job from launch.
                    Unit
                }
            },
            error = state.error?.message,
            linkInteractionListener = linkInteractionListener
        )
        // Like the lazy path, nothing below the strip is drawn when the selected tab is not among
        // the available tabs.
        if (drawChildren && tabIndex >= 0) {
            // drawChildren is set to true, which tells FJFormCompose to draw the tab's
            // content.
            FJFormCompose(
                modifier = modifier,
                form = form.children[tabIndex],
                formStates = formStates,
                onStateChange = onStateChange,
                drawChildren = true,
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
