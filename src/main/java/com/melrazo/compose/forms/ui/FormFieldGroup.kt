/*
 * Renders titled groups of form fields inside a LazyColumn. formFieldGroup adds one lazy item for
 * the group's title, then runs the caller's content in the same LazyListScope, so the fields
 * become sibling items and are not children of a container. FormGroupTitle converts the title from
 * HTML to an annotated string, sends link clicks to the given listener and applies the shared
 * title font. The previews mix groups with plain items and nest one group in another.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import be.digitalia.compose.htmlconverter.htmlToAnnotatedString
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle16sp600w

/**
 * Built once when the file loads, from the theme's 16sp semibold style recolored to black, and
 * shared by every FormGroupTitle.
 */
private val titleFont: TextStyle = textStyle16sp600w.copy(color = RTColors.black)

@Composable
@Preview
private fun FormFieldGroupPreview() {
    RTTheme {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp), // TODO: [P3] Mettre un parent de paddings autre part ?
        ) {
            formFieldGroup(title = "Title of this set of fields", linkInteractionListener = {}) {
                item {
                    Text("Test")
                }
                item {
                    Text("Test2")
                }
            }
            item {
                Text("Test3")
            }
            item {
                Text("Test4")
            }
            formFieldGroup(title = "Title of a second set of fields", linkInteractionListener = {}) {
                item {
                    Text("Yeah1")
                }
                item {
                    Text("Yeah2")
                }
            }
        }
    }
}

@Composable
@Preview
private fun FormFieldGroupInGroupPreview() {
    RTTheme {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp), // TODO: [P3] Mettre un parent de paddings autre part ?
        ) {
            formFieldGroup(title = "Title of this set of fields", linkInteractionListener = {}) {
                item {
                    Text("Test")
                }
                item {
                    Text("Test2")
                }
                // A nested group only appends its title and items to the same flat list after
                // Test2, with no indentation or container of its own.
                formFieldGroup(title = "Title of this set of fields", linkInteractionListener = {}) {
                    item {
                        Text("Test3")
                    }
                    item {
                        Text("Test4")
                    }
                }
            }
        }
    }
}

/**
 * Emits the title as its own item ahead of the content's items. Nothing visually bounds the group,
 * and the modifier reaches only the title.
 */
fun LazyListScope.formFieldGroup(
    modifier: Modifier = Modifier,
    title: String,
    linkInteractionListener: LinkInteractionListener,
    content: LazyListScope.() -> Unit
) {
    item {
        FormGroupTitle(
            // TODO: [P2] Est-il vraiment intéressant d'autoriser un modifier sur la boîte englobante, quand il peut y avoir des content padding,
            //  ou autre chose comme une hauteur définie en dur ?
            modifier = modifier.padding(bottom = 8.dp),
            text = title,
            linkInteractionListener = linkInteractionListener,
        )
    }
    // TODO: [P2] Mettre en place aussi : Envisager d'ajouter
    //  la ou les propagations de ContentPadding, des contraintes de hauteur maximum et diverses autres
    //  propriétés intéressantes à propager
    content()
}

@Preview
@Composable
private fun FormGroupTitlePreview() {
    RTTheme {
        FormGroupTitle(
            text = "A title",
            linkInteractionListener = {}
        )
    }
}

@Composable
fun FormGroupTitle(
    modifier: Modifier = Modifier,
    text: String,
    linkInteractionListener: LinkInteractionListener,
) {
    Text(
        modifier = modifier,
        // The HTML title is only re-parsed when the text or the listener changes
        text = remember(text, linkInteractionListener) {
            // The listener is part of the cache key, so the string always carries the current
            // listener.
            htmlToAnnotatedString(html = text, linkInteractionListener = linkInteractionListener)
        },
        style = titleFont,
    )
}
