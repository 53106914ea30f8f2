/*
 * Renders the child fields of a form column in two ways: as entries added to a lazy list
 * (colField) and as a Compose Column (ColField). Both draw nothing when the column state is not
 * visible, and both hand each child form to a shared renderer (fjForm or FJFormCompose), passing
 * the caller's state lookups and event callbacks through unchanged. Only the Column variant shows
 * the column's error message above the children. Only the lazy variant forwards onClickAction.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJColState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionarySearch

/**
 * Ajoute à la liste les champs enfants d'une colonne visible.
 */
fun LazyListScope.colField(
    modifier : Modifier = Modifier,
    form : FJFormCol,
    state : FJColState,
    formStates : (IFJForm) -> IFJViewState?,
    onStateChange : suspend (IFJForm, stateView : IFJViewState) -> Unit,
    dictionarySearch : (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState : (IFJForm, dictionarySearchStates : FJDictionarySearch) -> Unit,
    onAddForm : suspend (IFJForm, fieldGroup:FJFieldGroup) -> Unit,
    onDeleteForm : suspend (IFJForm, fieldGroup: FJFieldGroup) -> Unit,
    onSelectAlternative : suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile : (formField : FJFormAttachField, file : FJFile) -> Unit,
    onClickSelectFile : (formField : FJFormAttachField, fieldState : FJAttachFieldState) -> Unit,
    profOrientationUrlFactory : ProfOrientationUrlFactory,
    linkInteractionListener : LinkInteractionListener,
    onOpenProfiling : () -> Unit,
    onClickAction : (FJAction) -> Unit,
) {
    // When the column is hidden, nothing is added to the list, so it takes no space. A null
    // children list also adds nothing. Unlike ColField, no error text is emitted here, and the
    // caller's modifier is passed to every child rather than applied to one wrapper.
    if (state.visible){
        // TODO Prévoir une méthode d'affichage d'erreur et d'action, partagée entre les deux composants

        form.children?.forEach { f ->
            fjForm(
                modifier = modifier,
                form = f,
                formStates = formStates,
                onStateChange = onStateChange,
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
                onClickAction = onClickAction,
            )
        }
    }
}

/**
 * Previews the shared ColFieldPreview sample column inside RTThemePreview with the title
 * "RowField".
 */
@Composable
@Preview
private fun ColFieldPreview() = RTThemePreview(title = "RowField", content = ColFieldPreview)

/**
 * Non-lazy counterpart of colField for use inside ordinary layouts. dictionarySearchMap plays the
 * same role as colField's dictionarySearch. onStateChange is forwarded to each child as
 * onStateViewChange.
 */
@Composable
fun ColField(
    modifier : Modifier = Modifier,
    form : FJFormCol,
    state : FJColState,
    formStates : (IFJForm) -> IFJViewState?,
    onStateChange : suspend (IFJForm, stateView : IFJViewState) -> Unit,
    dictionarySearchMap : (IFJForm) -> FJDictionarySearch?,
    onDictionarySearchState : (IFJForm, dictionarySearchStates : FJDictionarySearch) -> Unit,
    onAddForm : suspend (IFJForm, fieldGroup:FJFieldGroup) -> Unit,
    onDeleteForm : suspend (IFJForm, fieldGroup: FJFieldGroup) -> Unit,
    onSelectAlternative : suspend (FJReferenceFieldState) -> Unit,
    onDownloadFile : (formField : FJFormAttachField, file : FJFile) -> Unit,
    onClickSelectFile : (formField : FJFormAttachField, fieldState : FJAttachFieldState) -> Unit,
    profOrientationUrlFactory : ProfOrientationUrlFactory,
    linkInteractionListener : LinkInteractionListener,
    onOpenProfiling : () -> Unit,
){

    // A hidden column emits no Column at all, so parent spacing does not reserve a gap for it.
    if (state.visible){
        // spacedBy(8.dp) puts 8dp between consecutive items only. With an error and two children,
        // there are two 8dp gaps and no padding above or below.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The error is drawn only when non-null, and it comes first so it sits above the
            // fields. linkInteractionListener is passed by position as RTTextError's third
            // argument.
            state.error?.let { err ->
                RTTextError(
                    modifier = Modifier.fillMaxWidth(),
                    text = err.message,
                    linkInteractionListener
                )
            }

            // Each child gets a fresh fillMaxWidth modifier, and the caller's modifier applies
            // only to the Column. If children is null, the Column holds at most the error text.
            form.children?.forEach { f ->
                FJFormCompose(
                    modifier = Modifier.fillMaxWidth(),
                    form = f,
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
                    onOpenProfiling = onOpenProfiling
                )
            }
        }
    }


}
