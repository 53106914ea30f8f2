/*
 * Renders a form field group, such as a titled block of form fields, in two ways. formFieldGroup
 * works inside a LazyColumn: it adds the group's header as one lazy item, then adds each child as
 * its own lazy entries through fjForm, so the list stays flat. FormFieldGroup draws the header,
 * meaning the label and any error message. When drawChildren is true it also draws the children
 * inline in its own Column through FJFormCompose. Both take the same state lookup and callbacks
 * and pass them down unchanged. The two previews build a two-level group and render it through the
 * lazy path with callbacks that do nothing.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJFieldGroupState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.compose.forms.state.createFormState
import com.melrazo.compose.forms.ui.FormGroupTitle
import com.melrazo.dictionary.FJDictionarySearch

/**
 * Previews a plain text label with a nested child group, and only the outer group has an entry in
 * the state map.
 */
@Preview
@Composable
fun FormFieldGroupPreview() {
    // The inner group has no children, so rendering it through the lazy path adds only its own
    // header item.
    val fieldGroup2 = FJFieldGroup(
        name = "fieldGroup2",
        type = FJFormType.FieldGroup,
        label = "Отчество",
        null,
        children = emptyList()
    )
    val fieldGroup1 = FJFieldGroup(
        name = "fieldGroup1",
        type = FJFormType.FieldGroup,
        label = "Личные данные заявителя",
        null,
        children = listOf<IFJForm>(
            fieldGroup2
        )
    )
    // remember keeps the map for the life of the preview, so state lookups get the same instances
    // on every recomposition. The map holds only fieldGroup1, so looking up fieldGroup2 returns
    // null.
    val formState = remember {
        mapOf<IFJForm, IFJViewState>(
            fieldGroup1 to fieldGroup1.createFormState(),
        )
    }
    RTTheme {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp)
        ) {
            // Positional arguments follow formFieldGroup's parameter order. Every callback is a
            // no-op, so interactions in the preview change nothing.
            formFieldGroup(
                Modifier.fillMaxWidth(),
                fieldGroup1,
                fieldGroup1.createFormState(),
                formState::get,
                { _, _ -> },
                { null },
                { _, _ -> },
                { _: IFJForm, _: FJFieldGroup -> },
                { _: IFJForm, _: FJFieldGroup -> },
                { null },
                { _, _ -> },
                { _, _ -> },
                ProfOrientationUrlFactory(""),
                { },
                { },
                { }
            )
        }
    }
}

/**
 * This preview matches the one above, except that the outer label holds an HTML anchor element. It
 * shows how FormGroupTitle renders markup together with the link listener.
 */
@Preview
@Composable
fun FormFieldGroupWithHtmlPreview() {
    val fieldGroup2 = FJFieldGroup(
        name = "fieldGroup2",
        type = FJFormType.FieldGroup,
        label = "Отчество",
        null,
        children = emptyList()
    )
    // The label has escaped quotes and an anchor tag. It is passed to FormGroupTitle as it is,
    // with no parsing here.
    val fieldGroup1 = FJFieldGroup(
        name = "fieldGroup1",
        type = FJFormType.FieldGroup,
        label = "<a class=\\\"button button_icontext button_plain group-container__item\\\">Какой ЦЗН выбрать?</a>",
        null,
        children = listOf<IFJForm>(
            fieldGroup2
        )
    )
    val formState = remember {
        mapOf<IFJForm, IFJViewState>(
            fieldGroup1 to fieldGroup1.createFormState(),
        )
    }
    RTTheme {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp)
        ) {
            formFieldGroup(
                Modifier.fillMaxWidth(),
                fieldGroup1,
                fieldGroup1.createFormState(),
                formState::get,
                { _, _ -> },
                { null },
                { _, _ -> },
                { _: IFJForm, _: FJFieldGroup -> },
                { _: IFJForm, _: FJFieldGroup -> },
                { null },
                { _, _ -> },
                { _, _ -> },
                ProfOrientationUrlFactory(""),
                { },
                { },
                { }
            )
        }
    }
}

/**
 * Builds the lazy-list version of the group. It is an extension on LazyListScope, so it adds items
 * rather than drawing directly. onClickAction goes only to the children through fjForm, because
 * FormFieldGroup takes no such callback.
 */
internal fun LazyListScope.formFieldGroup(
    modifier: Modifier = Modifier,
    fieldGroup: FJFieldGroup,
    state: FJFieldGroupState,
    formStates: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (field: FJFormAttachField, file: FJFile) -> Unit,
    onClickSelectFile: (field: FJFormAttachField, state: FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
    onClickAction: (action: FJAction) -> Unit
) {
    // A hidden group adds no items at all, so its children disappear with it. Their own visibility
    // is never checked in that case.
    if (state.visible) {
        // The header is one lazy item. drawChildren is false here because the children are added
        // as separate items below, and drawing them inline as well would show them twice.
        item {
            FormFieldGroup(
                modifier,
                fieldGroup,
                state,
                formStates,
                onStateChange,
                false,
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
        // A null children list adds nothing. Each child is added in list order, right after the
        // header item, and can be a nested group that repeats this same expansion.
        fieldGroup.children?.forEach {
            fjForm(
                modifier,
                it,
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
                onClickAction,
            )
        }
    }
}

/**
 * Draws the group in one composition, with no lazy list. It checks visibility itself, so it is
 * safe to call directly as well as from formFieldGroup. The same modifier goes to the Column and
 * to each inline child.
 */
@Composable
internal fun FormFieldGroup(
    modifier: Modifier = Modifier,
    fieldGroup: FJFieldGroup,
    state: FJFieldGroupState,
    states: (IFJForm) -> IFJViewState?,
    onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
    drawChildren: Boolean,
    dictionarySearch: (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
    onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile: (field: FJFormAttachField, file: FJFile) -> Unit,
    onClickSelectFile: (field: FJFormAttachField, state: FJAttachFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
) {
    // When the group is hidden, nothing is emitted, not even an empty Column.
    if (state.visible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A title is drawn only for a label that is not null and not blank. For example, a
            // label of " " shows no title. The 8dp bottom padding separates the title from the
            // error text or children below it.
            if (!fieldGroup.label.isNullOrBlank()) {
                FormGroupTitle(
                    Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 0.dp, 0.dp, 8.dp),
                    fieldGroup.label,
                    linkInteractionListener
                )
            }

            // The error text shows only when the error exists and its message is not blank. A null
            // error or an empty message hides it.
            if (!state.error?.message.isNullOrBlank()) {
                RTTextError(
                    Modifier.fillMaxWidth(),
                    state.error?.message.orEmpty(),
                    linkInteractionListener
                )
            }

            // Children are drawn inline only when the caller asks for it. The lazy path always
            // passes false and adds the children as list items instead.
            if (drawChildren) {
                fieldGroup.children?.forEach {
                    FJFormCompose(
                        modifier,
                        it,
                        states,
                        onStateChange,
                        dictionarySearchMap = dictionarySearch,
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
            }
        }
    }
}
