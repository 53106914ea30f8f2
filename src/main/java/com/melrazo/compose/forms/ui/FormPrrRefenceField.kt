/*
 * Renders a single form field for an FJPrrReferenceFieldState in one of two modes, chosen by
 * state.readonly. In read-only mode it shows the label and the selected dictionary item as an HTML
 * link built by ProfOrientationUrlFactory. Otherwise it shows a dropdown over the state's
 * dictionary items. The composable keeps no state of its own: a selection passes a copy of the
 * state to onStateChange, and the caller must store that copy so the new selection shows on
 * recomposition.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTContentTitle
import com.melrazo.compose.design.view.RTDropdownSelector
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJPrrReferenceFieldState
import com.melrazo.compose.forms.state.asViewError
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

/**
 * Label text in both modes goes through toAnnotatedString with the given listener, so links in the
 * label call linkInteractionListener.
 */
@Composable
fun FormPrrRefenceField(
    modifier: Modifier = Modifier,
    state: FJPrrReferenceFieldState,
    onStateChange: (FJPrrReferenceFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener
) {
    if (state.readonly) {
        // Read-only mode shows the selected item as a link to its test page
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            RTContentTitle(
                text = state.label.toAnnotatedString(linkInteractionListener),
                isInFocus = false,
                isError = false
            )
            // With no selected item, the read-only view shows only the label; a selected item's
            // key and value both go into the test URL, and its value is also the visible link
            // text.
            state.selectedItem?.let { key ->
                FormHtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    html = "<a href=\"${profOrientationUrlFactory.createTestUrl(key.key, key.value)}\">${key.value}</a>",
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
    } else {
        // Error text replaces the description, and isError follows from error being non-null, so
        // the two never disagree.
        RTTitleAndDescription(
            modifier = modifier,
            title = state.label.let {
                // Required fields get a star through textWithStar; other labels are converted
                // unchanged.
                if (state.required) it.textWithStar(linkInteractionListener)
                else it.toAnnotatedString(linkInteractionListener)
            },
            description = state.error?.displayMessage()?.toAnnotatedString(linkInteractionListener),
            isError = state.error != null
        ) {
            // A null dictionary gives an empty item list rather than failing, and readonly here is
            // always false because this is the else branch.
            RTDropdownSelector(
                modifier = Modifier.fillMaxWidth(),
                selectedItem = state.selectedItem,
                availableItems = state.dictionary?.items.orEmpty(),
                onSelectItem = { key -> onStateChange(state.copy(selectedItem = key)) },
                placeholder = state.placeholder.orEmpty(),
                converter = { key -> key.value },
                readonly = state.readonly
            )
        }
    }
}

@Preview
@Composable
private fun FormPrrRefenceFieldPreview() {
    // The factory and the item list are remembered so recompositions of the preview reuse the same
    // instances.
    val profOrientationUrlFactory = remember {
        ProfOrientationUrlFactory(
            baseUrl = "https://forms-dev.example"
        )
    }

    val dictionary = remember {
        listOf(
            FJDictionaryItem("One", "one", null),
            FJDictionaryItem("Two", "two", null),
            FJDictionaryItem("Three", "three", null),
        )
    }

    // One mutable state feeds all three previews, so a selection in the first field also changes
    // what the other two show.
    val state = remember {
        mutableStateOf(
            FJPrrReferenceFieldState(
                name = "Title",
                label = "Label",
                placeholder = "No selection",
                required = false,
                readonly = false,
                visible = true,
                dictionary = FJDictionary(dictionary),
                selectedItem = null,
                error = null,
                dataField = null
            )
        )
    }

    // A listener that ignores link clicks, enough for rendering in the preview.
    val linkInteractionlister = remember { LinkInteractionListener { } }

    RTThemePreview(
        title = "FormEnumField"
    ) {
        FormPrrRefenceField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value,
            profOrientationUrlFactory = profOrientationUrlFactory,
            onStateChange = {
                state.value = it
            },
            linkInteractionListener = linkInteractionlister
        )

        // The same state forced to read-only shows the link view, which never calls onStateChange.
        FormPrrRefenceField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value.copy(readonly = true),
            profOrientationUrlFactory = profOrientationUrlFactory,
            onStateChange = {
                state.value = it
            },
            linkInteractionListener = linkInteractionlister
        )

        // The selected item here is not one of the dictionary entries, and the preview shows how
        // the required star and the error message look together.
        FormPrrRefenceField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value.copy(
                required = true,
                selectedItem = FJDictionaryItem("key", "value", null),
                error = "Some error".asViewError()
            ),
            profOrientationUrlFactory = profOrientationUrlFactory,
            onStateChange = {
                state.value = it
            },
            linkInteractionListener = linkInteractionlister
        )
    }
}
