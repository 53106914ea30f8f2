/*
 * Renders a form field where the user picks one dictionary entry from a dropdown, wrapped in a
 * titled block that shows the label and any error. The LazyListScope extension adds the composable
 * as a list item. The composable builds the label and error text from the state. When an entry is
 * chosen, it launches onStateChange with a copy of the state that holds the new item.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.design.view.RTDropdownSelector
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.state.FJSznFilterReferenceState
import com.melrazo.compose.forms.ui.displayMessage
import com.melrazo.dictionary.FJDictionaryItem

import kotlinx.coroutines.launch

/**
 * Adds nothing to the list when state.visible is false, so a hidden field takes no item slot.
 */
fun LazyListScope.sznFilterReferenceField(
    modifier: Modifier,
    form : FJSznFilterReferenceField,
    state : FJSznFilterReferenceState,
    onStateChange: suspend (FJSznFilterReferenceField, FJSznFilterReferenceState) -> Unit,
    linkInteractionListener: LinkInteractionListener
){
    if(state.visible){
        item {
            SznFilterReferenceField(modifier, form, state, onStateChange, linkInteractionListener)
        }
    }
}

@Composable
fun SznFilterReferenceField(
    modifier: Modifier,
    form: FJSznFilterReferenceField,
    state: FJSznFilterReferenceState,
    onStateChange: suspend (FJSznFilterReferenceField, FJSznFilterReferenceState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    if (state.visible) {
        val coroutineScope = rememberCoroutineScope()

        // A star is appended through textWithStar only when the field is required. A null label
        // leaves the title null.
        val label: AnnotatedString? = if (state.label == null) null else {
            if (state.required) state.label.textWithStar(linkInteractionListener)
            else state.label.toAnnotatedString(linkInteractionListener)
        }
        // Both this text and the hasError flag below come from state.error, so the message and the
        // error styling appear together.
        val error: AnnotatedString? = state.error?.displayMessage()?.toAnnotatedString(linkInteractionListener)

        RTTitleAndDescription(
            modifier = modifier,
            title = label,
            description = error,
            isError = state.error != null
        ) {
            // Item sélectionnée
            val value = state.selectedItem

            // Liste des filtres possibles
            val additionalFilters: List<FJDictionaryItem> = state.dictionary?.items ?: emptyList()

            // Keyed on coroutineScope, onStateChange, form and state, so the lambda is rebuilt
            // whenever the state changes and each copy starts from the current state. The suspend
            // callback runs in the composition's scope, which is cancelled when the field leaves
            // composition.
            val onSelected: (FJDictionaryItem?) -> Unit = remember(coroutineScope, onStateChange, form, state) {
                // Quand on selectionne un nouveau filtre
                { sznFilter: FJDictionaryItem? ->
                    coroutineScope.launch {
                        onStateChange(form,state.copy(selectedItem = sznFilter as FJDictionaryItem))
                    }
                }
            }
            // Needs no keys because it only reads the entry's own value.
            val itemLabel = remember {
                { bagItem: FJDictionaryItem ->
                    // affichage du filtre dans la liste déroulante
                    bagItem.value
                }
            }

            // Liste déroulante des filtres
            RTDropdownSelector(
                modifier = modifier,
                selectedItem = value,
                availableItems = additionalFilters,
                onSelectItem = onSelected,
                placeholder = "",
                converter = itemLabel,
                isError = false,
                readonly = state.readonly
            )
        }
    }
}
