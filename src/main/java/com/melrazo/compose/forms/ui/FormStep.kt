/*
 * Renders one form step, a titled group of fields, in two ways: as entries added to a lazy list,
 * where each child goes through fjForm, or as a plain composable, where each child is drawn with
 * FJFormCompose. Both public entry points pass every callback unchanged to each child and then
 * defer to private helpers that read FJStepState. An invisible step emits nothing at all, a
 * collapsed step shows only its title, and the title's check icon appears only when the step no
 * longer needs a value.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.forms.R
import com.melrazo.compose.forms.item.FJFormCompose
import com.melrazo.compose.forms.item.fjForm
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJStepState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch

/** All field groups are loaded in the list. */
internal fun LazyListScope.formStep(
    modifier: Modifier,
    form: FJFormStep, state: FJStepState,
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
) = formStep(modifier, state) {
    // Add all children
    form.children?.forEach { child: IFJForm ->
        // Add child and propagates current modifier to children
        fjForm(
            modifier, child,
            formStates, onStateChange,
            dictionarySearch, onDictionarySearchState,
            onAddForm, onDeleteForm,
            onSelectAlternative, onDownloadFile, onClickSelectFile,
            profOrientationUrlFactory, linkInteractionListener, onOpenProfiling,
            onClickAction,
        )
    }
}

/**
 * All field groups are loaded in the list, if [drawContent] is false show only title.
 * When collapsed only title is shown.
 */
@Composable
fun FormStep(
    modifier: Modifier, form: FJFormStep, state: FJStepState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    drawContent: Boolean,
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
) = FormStep(modifier, state, if (drawContent) {
    // FJFormCompose are loaded individually
    {
        // Add all children but in not lazy mode
        form.children?.forEach { child: IFJForm ->
            // Add children FJFormCompose with the current modifier
            FJFormCompose(
                modifier, child, formStates, onStateChange, false,
                dictionarySearchMap, onDictionarySearchState,
                onAddForm, onDeleteForm,
                onSelectAlternative, onDownloadFile, onClickSelectFile,
                profOrientationUrlFactory, linkInteractionListener, onOpenProfiling
            )
        }
    }
} else null)

/** One group of fields */
private fun LazyListScope.formStep(modifier: Modifier, state: FJStepState, content: LazyListScope.() -> Unit) {
    // Returning here drops the title as well as the children, so a hidden step takes up no list
    // entry at all.
    if (!state.visible) return

    // The title is its own list entry, so the step's children become sibling entries after it
    // rather than being nested inside one large item.
    item {
        // Passing null content makes the composable helper draw only the title, because here the
        // children are added as separate lazy entries.
        FormStep(modifier, state, null)
    }

    // Collapsing skips the children but keeps the title entry above. For example, a visible,
    // collapsed step adds one entry, and a visible, expanded step with nine children adds ten.
    if (!state.collapsed) content()
}

/**
 * One group of fields.
 * When collapsed only title is shown, if [content] is null show only title.
 */
@Composable
private fun FormStep(modifier: Modifier, state: FJStepState, content: (@Composable () -> Unit)?) {
    // As in the lazy version, invisibility hides the title too, not just the fields.
    if (!state.visible) return

    // The check icon is driven by the inverse of needValue, so it shows once the step no longer
    // needs a value.
    FormStepTitle(modifier, state.label, !state.needValue)

    // Content is null when the public FormStep is called with drawContent false, which leaves only
    // the title even for an expanded step.
    if (content != null && !state.collapsed) content()
}

/** Preview */
@Composable
private fun FormStepPreview() {
    // visible is false in this base state, so the first two calls below emit nothing; the
    // collapsed copy still inherits visible = false.
    val state = remember { FJStepState(name = "Name", label = "Label", needValue = true, visible = false, error = null, collapsed = false) }
    RTTheme {
        LazyColumn(Modifier.fillMaxWidth()) {
            formStep(Modifier.fillMaxWidth(), state) {
            }
            formStep(Modifier.fillMaxWidth(), state.copy(collapsed = true)) {
            }
            // This is the only call that renders: one title entry followed by nine text entries.
            formStep(Modifier.fillMaxWidth(), state.copy(visible = true)) {
                items(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)) {
                    Text("Some content here i=$it")
                }
            }
            // Even with content supplied, visible = false stops both the title and the items from
            // being added.
            formStep(Modifier.fillMaxWidth(), state.copy(visible = false)) {
                items(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)) {
                    Text("Some content here i=$it")
                }
            }
        }
    }
}

/**
 * Shows both title states side by side: the icon is hidden first, then shown.
 */
@Preview(showBackground = true)
@Composable
private fun FormStepTitlePreview() {
    RTThemePreview("FormStepTitles") {
        FormStepTitle(Modifier.fillMaxWidth(), title = "Title", false)
        FormStepTitle(Modifier.fillMaxWidth(), title = "Title", true)
    }
}

/**
 * Draws a step title with a leading check icon, top-aligned and spaced 10dp from the text.
 */
@Composable
internal fun FormStepTitle(modifier: Modifier, title: String, allFilled: Boolean) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon is faded to alpha 0 rather than removed, so it keeps its 20dp slot and the
        // title text stays in the same place whether or not the step is filled.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_all_checked),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .alpha(if (allFilled) 1f else 0f),
            tint = RTColors.Accent.brand
        )
        // The title wraps in the Row's remaining width, and top alignment keeps the icon level
        // with the first line of a multi-line title.
        Text(text = title, style = textStyle16sp600w)
    }
}
