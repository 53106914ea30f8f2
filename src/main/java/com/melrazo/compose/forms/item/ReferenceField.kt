/*
 * Renders one dictionary-backed reference field of a form, either as an item in a lazy list or as
 * a plain composable. The list extension adds an item only for a visible state and hands
 * everything to the form-aware overload. That overload binds the form into the callbacks and runs
 * the suspend state callback on a remembered coroutine scope. The inner overload draws the title
 * and the error text. It then shows either a searchable text field for large, searched or long
 * dictionaries, or a dropdown for short local ones. A preview renders a large, a small and an
 * error case from local mock data.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTDropdownSelector
import com.melrazo.compose.design.view.RTOutlinedTextFieldWithClue
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.R
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.form.FJAlternativeDataField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.asViewError
import com.melrazo.compose.forms.state.filterValues
import com.melrazo.compose.forms.ui.displayMessage
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionaryItem
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.dictionary.isLargeDictionary
import com.melrazo.dictionary.api.local.LocalDataStorage
import kotlinx.coroutines.launch

/**
 * The visibility check here means a hidden field adds no list item at all, so it takes no slot in
 * the lazy list.
 */
fun LazyListScope.referenceField(
    modifier: Modifier,
    form: FJFormReferenceField,
    state: FJReferenceFieldState,
    onStateChange: suspend (FJFormReferenceField, FJReferenceFieldState) -> Unit,
    searchState: FJDictionarySearch,
    onTermChange: (IFJForm, FJDictionarySearch) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    if (state.visible) {
        item {
            ReferenceField(
                modifier,
                form,
                state,
                onStateChange,
                searchState,
                onTermChange,
                onSelectAlternative,
                linkInteractionListener
            )
        }
    }
}

/**
 * The remember keys include form and the callbacks, so the adapted lambdas are rebuilt whenever
 * one of them changes and never capture a stale form.
 */
@Composable
fun ReferenceField(
    modifier: Modifier,
    form: FJFormReferenceField,
    state: FJReferenceFieldState,
    onStateChange: suspend (FJFormReferenceField, FJReferenceFieldState) -> Unit,
    searchState: FJDictionarySearch,
    onTermChange: (IFJForm, FJDictionarySearch) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    val scope = rememberCoroutineScope()
    // Launches the suspend callback on the composition's scope, so a selection made from a UI
    // callback does not block, and the job is cancelled if the field leaves composition. The
    // trailing Unit makes the lambda return Unit instead of the launched Job.
    val onFormStateChange = remember(scope, onStateChange, form) {
        { newState: FJReferenceFieldState ->
            scope.launch {
                onStateChange(form, newState)
            }
            Unit
        }
    }
    // Packs the dictionary info and term into an FJDictionarySearch tagged with this form, so the
    // inner field reports searches without knowing which form it belongs to.
    val onFormTermChange = remember(onTermChange, form) {
        { dictionaryInfo: FJDictionaryInfo, term: String? ->
            onTermChange(form, FJDictionarySearch(dictionaryInfo, term))
            Unit
        }
    }

    // onSelectAlternative is passed through still suspend; the inner overload launches it on its
    // own scope.
    ReferenceField(
        modifier = modifier,
        state = state,
        onStateChange = onFormStateChange,
        searchState = searchState,
        onTermChange = onFormTermChange,
        onSelectAlternative,
        linkInteractionListener = linkInteractionListener
    )
}

/**
 * Stateless inner overload: the shown value comes only from state and searchState, and every
 * selection or term change goes out through the callbacks.
 */
@Composable
fun ReferenceField(
    modifier: Modifier,
    state: FJReferenceFieldState,
    onStateChange: (FJReferenceFieldState) -> Unit,
    searchState: FJDictionarySearch,
    onTermChange: (FJDictionaryInfo, String?) -> Unit,
    onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    // This scope is used only to launch onSelectAlternative from the text field's not-found
    // action.
    val scope = rememberCoroutineScope()
    if (!state.visible) return

    val notFoundItemLabel = stringResource(id = R.string.alternative_enabled_not_found)
    // Extra "not found" entry offered only when the field has an alternative data field
    val notFoundItem = remember(state.alternativeDataField, notFoundItemLabel) {
        if (state.alternativeDataField != null) {
            FJDictionaryItem("____Not found____", notFoundItemLabel, emptyMap())
        } else {
            null
        }
    }

    // The title is null when the state has no label, and required fields get textWithStar instead
    // of the plain annotated label.
    val title = state.label?.let { label ->
        if (state.required) {
            label.textWithStar(linkInteractionListener)
        } else {
            label.toAnnotatedString(linkInteractionListener)
        }
    }
    // The description area carries only the error message; with no error it is null and hasError
    // below is false.
    val description = state.error?.let { error -> error.displayMessage() }?.let { message ->
        message.toAnnotatedString(linkInteractionListener)
    }
    RTTitleAndDescription(modifier, title, description, isError = state.error != null) {
        val hasError = state.error != null
        // The filtered list decides both which widget is shown and what it lists, so the count
        // after filtering, not the full dictionary size, is compared with 10.
        val filteredDictionary = state.filterValues(state.dictionary?.items)

        val dictionaryInfo = searchState.dictionaryInfo
        // This flag comes from searchState's dictionary info, not from state.dictionary.
        val isServerSide = dictionaryInfo.isLargeDictionary()
        // Worked case: a dictionary that is not large, a null term and 6 filtered items give the
        // dropdown. Either 12 items or a term such as "ab" gives the text field. While the term is
        // non-blank the field stays a text field, even if filtering leaves fewer than 10 items.
        val term = searchState.term

        // Large, searched or long dictionaries use a searchable text field, short local ones a dropdown
        if (isServerSide || !term.isNullOrBlank() || filteredDictionary.size >= 10) {
            // Keyed on state, so each pick copies the latest state with only selectedItem
            // replaced.
            val onNewKey = remember(onStateChange, state) {
                { newKey: FJDictionaryItem ->
                    onStateChange(state.copy(selectedItem = newKey))
                }
            }
            // Terms are reported with the dictionary info of the current search, so a lookup stays
            // tied to the same dictionary.
            val onTermWrapper = remember(onTermChange, searchState) {
                { newTerm: String -> onTermChange(searchState.dictionaryInfo, newTerm) }
            }
            // Without a not-found item the text field gets no alternative action. Otherwise the
            // action launches onSelectAlternative with the state from the last recomposition.
            val onAlternative: (() -> Unit)? = if (notFoundItem == null) {
                null
            } else {
                remember(scope, onSelectAlternative, state) {
                    { scope.launch { onSelectAlternative(state) } }
                }
            }
            // Items are shown by their value; notFoundItem and onAlternative are either both null
            // or both set.
            RTOutlinedTextFieldWithClue(
                Modifier.fillMaxWidth(),
                state.selectedItem,
                { key -> key.value },
                onNewKey,
                "",
                state.readonly,
                hasError,
                onTermWrapper,
                filteredDictionary,
                notFoundItem,
                onAlternative
            )
        } else {
            // The dropdown may report null, which clears selectedItem in the copied state.
            val onItemSelected = remember(onStateChange, state) {
                { selected: FJDictionaryItem? ->
                    onStateChange(state.copy(selectedItem = selected))
                }
            }
            RTDropdownSelector(
                modifier = Modifier,
                selectedItem = state.selectedItem,
                availableItems = filteredDictionary,
                converter = { key -> key.value },
                placeholder = "",
                isError = hasError,
                readonly = state.readonly,
                onSelectItem = onItemSelected
            )
        }
    }
}

/**
 * Each onTermChange stores the new term in the shared search state and keeps only the mock items
 * whose value contains it. A null term becomes "", which every value contains, so all items come
 * back.
 */
@Composable
@Preview
private fun ReferenceFieldPreview() {
    val dictionary = remember { LocalDataStorage.mockDictionary }
    // The large and small infos differ only in name, and isLargeDictionary reads the
    // info passed in searchState.
    val dictionaryInfo = remember { LocalDataStorage.mockDictionaryInfo.copy(name = "fias") }
    val bigDictionaryState = remember {
        mutableStateOf(
            FJReferenceFieldState(
                "Name",
                "Big reference",
                false,
                true,
                true,
                dictionary,
                null,
                null,
                null,
                null,
                null
            )
        )
    }
    // Taking 6 items keeps the small field under 10, so with a blank term and a non-large info it
    // renders as a dropdown.
    val smallDictionary = remember { dictionary.copy(dictionary.items.take(6)) }
    val smallDictionaryInfo = remember { LocalDataStorage.mockDictionaryInfo.copy(name = "fiasNot") }
    // This state has an alternative data field, so in text-field mode it also offers the not-found
    // entry.
    val smallDictionaryState = remember {
        mutableStateOf(
            FJReferenceFieldState(
                "Name",
                "Small reference",
                false,
                true,
                true,
                smallDictionary,
                null,
                null,
                null,
                FJAlternativeDataField("Some field", FJDataType.STRING),
                null
            )
        )
    }
    // One search state feeds all three fields, and each replaces only dictionaryInfo, so a term
    // typed in one field reaches the others too.
    val dictionarySearchState = remember { mutableStateOf(FJDictionarySearch(LocalDataStorage.mockDictionaryInfo, null)) }
    RTThemePreview("ReferenceField") {
        ReferenceField(
            modifier = Modifier.fillMaxWidth(),
            state = bigDictionaryState.value,
            onStateChange = remember { { newState: FJReferenceFieldState -> bigDictionaryState.value = newState } },
            searchState = dictionarySearchState.value.copy(dictionaryInfo = dictionaryInfo),
            onTermChange = remember(dictionary) {
                { dictionaryInfo, term ->
                    dictionarySearchState.value = dictionarySearchState.value.copy(dictionaryInfo = dictionaryInfo, term = term)
                    // Filtering always starts from the full remembered dictionary, not from the
                    // last filtered one, so deleting characters brings items back.
                    bigDictionaryState.value = bigDictionaryState.value.copy(
                        dictionary = dictionary.copy(
                            dictionary.items.filter { it.value.contains(term ?: "") }
                        )
                    )
                }
            },
            onSelectAlternative = { },
            linkInteractionListener = LinkInteractionListener {}
        )
        ReferenceField(
            modifier = Modifier.fillMaxWidth(),
            state = smallDictionaryState.value,
            onStateChange = remember { { newState: FJReferenceFieldState -> smallDictionaryState.value = newState } },
            searchState = dictionarySearchState.value.copy(dictionaryInfo = smallDictionaryInfo),
            onTermChange = remember(smallDictionary) {
                { dictionaryInfo, term ->
                    dictionarySearchState.value = dictionarySearchState.value.copy(dictionaryInfo = dictionaryInfo, term = term)
                    smallDictionaryState.value = smallDictionaryState.value.copy(
                        dictionary = smallDictionary.copy(
                            smallDictionary.items.filter { it.value.contains(term ?: "") }
                        )
                    )
                }
            },
            onSelectAlternative = { },
            linkInteractionListener = LinkInteractionListener {}
        )
        // Reuses smallDictionaryState and adds an error only for display; changes write into the
        // same state as the second field, so the two move together apart from the error.
        ReferenceField(
            modifier = Modifier.fillMaxWidth(),
            state = smallDictionaryState.value.copy(error = "Error message".asViewError()),
            onStateChange = remember { { newState: FJReferenceFieldState -> smallDictionaryState.value = newState } },
            searchState = dictionarySearchState.value.copy(dictionaryInfo = smallDictionaryInfo),
            onTermChange = remember(smallDictionary) {
                { dictionaryInfo, term ->
                    dictionarySearchState.value = dictionarySearchState.value.copy(dictionaryInfo = dictionaryInfo, term = term)
                    smallDictionaryState.value = smallDictionaryState.value.copy(
                        dictionary = smallDictionary.copy(
                            smallDictionary.items.filter { it.value.contains(term ?: "") }
                        )
                    )
                }
            },
            onSelectAlternative = { },
            linkInteractionListener = LinkInteractionListener {}
        )
    }
}
