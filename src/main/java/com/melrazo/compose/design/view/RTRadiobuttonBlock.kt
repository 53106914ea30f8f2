/*
 * Renders a single-choice group as a vertical column, and includes a preview that drives it with
 * sample data. The caller owns the selection: the block only reads selectedItem and reports clicks
 * through onSelectItem. The new value comes back on the next recomposition, which here is the
 * preview's remembered state. Each option's label comes from converter and its optional
 * description from descriptionItemFactory, while the title and error rows appear only when their
 * strings are non-null.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview

@Composable
private fun RTRadiobuttonBlockPreview() {
    // Null means nothing is selected, so at first no option matches.
    val optionSelected = remember { mutableStateOf<String?>(null) }
    val listOptions = remember {
        listOf(
            "One",
            "Two",
            "Three",
            "Four",
        )
    }
    // Only "Two" and "Four" have entries, so the lookup returns null for the others and shows
    // items without a description.
    val optionDescriptions = remember {
        mapOf(
            listOptions[1] to "Description of Two",
            listOptions[3] to "Description of Four",
        )
    }
    RTThemePreview("RTRadiobuttonBlock") {
        RTRadiobuttonBlock(
            modifier = Modifier.fillMaxWidth(),
            title = "Title",
            selectedItem = optionSelected.value,
            availableItems = listOptions,
            onSelectItem = { item -> optionSelected.value = item },
            descriptionItemFactory = { optionDescriptions[it] },
            error = null,
            required = false,
            linkInteractionListener = {},
            enabled = true
        )
        // This block shares the same state as the first, so a selection made in one shows in both;
        // it also shows the error, required and disabled states together.
        RTRadiobuttonBlock(
            modifier = Modifier.fillMaxWidth(),
            title = "Title",
            selectedItem = optionSelected.value,
            availableItems = listOptions,
            onSelectItem = { item -> optionSelected.value = item },
            descriptionItemFactory = { optionDescriptions[it] },
            error = "Some error",
            required = true,
            linkInteractionListener = {},
            enabled = false
        )
    }
}

/**
 * Options are matched with ==, so T needs meaningful equality; if availableItems holds two equal
 * items, both show as selected.
 */
@Composable
fun <T> RTRadiobuttonBlock(
    modifier: Modifier = Modifier,
    title: String?,
    selectedItem: T?,
    availableItems: List<T>,
    onSelectItem: (T) -> Unit,
    converter: (T) -> String = { it.toString() },
    descriptionItemFactory: (T) -> String?,
    error: String?,
    required: Boolean,
    linkInteractionListener: LinkInteractionListener,
    enabled: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (title != null) {
            // The title is marked invalid whenever an error string is present, so the title and
            // the error row always change together.
            RTContentTitle(
                modifier = Modifier,
                text = if (required) {
                    title.textWithStar(
                        linkInteractionListener = linkInteractionListener,
                    )
                } else {
                    title.toAnnotatedString(
                        linkInteractionListener = linkInteractionListener
                    )
                },
                false,
                isError = error != null,
            )
        }

        if (error != null) {
            RTTextError(
                modifier = Modifier,
                text = error,
                linkInteractionListener = linkInteractionListener
            )
        }

        // An empty availableItems leaves only the title and error rows.
        availableItems.forEach { item ->
            val itemModifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
            // With selectedItem "Two", only the second option is selected; with null, none are,
            // unless T allows null items.
            val itemSelected = item == selectedItem
            val itemDescription = descriptionItemFactory(item)
            // Selecting the already selected item does not notify again
            val itemOnClick = remember(item, selectedItem, onSelectItem) {
                {
                    // The compared selectedItem is the one captured when the lambda was
                    // remembered; keying remember on selectedItem rebuilds it on each change, so
                    // the check stays current.
                    if (item != selectedItem) {
                        onSelectItem(item)
                    }
                }
            }
            RTRadiobuttonItem(
                modifier = itemModifier,
                item = item,
                description = itemDescription,
                checked = itemSelected,
                onChecked = itemOnClick,
                converter = converter,
                enabled = enabled,
                linkInteractionListener = linkInteractionListener,
            )
        }
    }
}
