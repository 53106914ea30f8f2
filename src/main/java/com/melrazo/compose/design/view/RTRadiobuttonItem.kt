/*
 * Draws one radio-button choice in a list: a radio button beside a title and an optional HTML
 * description underneath. The caller owns the selection state and passes `checked` and
 * `onChecked`, so only one item is marked checked and the rest tracks that state across
 * recompositions. The preview renders several items that share a single remembered selection to
 * show this pattern.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import be.digitalia.compose.htmlconverter.htmlToAnnotatedString
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp400w

/**
 * Derived from the shared 12sp/400 text style with only the colour changed, so descriptions are
 * smaller and muted next to the title.
 */
val descriptionItemTextFieldStyle = textStyle12sp400w.copy(color = RTColors.Text.addition)

@Composable
fun <T> RTRadiobuttonItem(
    modifier: Modifier = Modifier,
    item: T,
    description: String?,
    checked: Boolean,
    onChecked: () -> Unit,
    converter: (T) -> String = { it.toString() },
    enabled: Boolean,
    linkInteractionListener: LinkInteractionListener,
) {
    // The whole row is tappable only when it is enabled and not already selected. Tapping the
    // checked row therefore does nothing, and a disabled row never fires `onChecked`.
    val rowModifier = if (enabled && !checked)
        modifier.clickable(onClick = onChecked)
    else
        modifier

    // We don't want a minimum interactive component size for our radio buttons to avoid unnecessary
    // padding
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button gets `onChecked` directly, and its own `enabled` flag blocks clicks when
            // the item is disabled.
            RadioButton(
                selected = checked,
                onClick = onChecked,

                // Aligning it with the first Text may look wrong when the first paragraph has
                // multiple lines: as we align it on the `FirstBaseline`, the radio button could
                // have an unconventional position but it is better than aligning it on the Center
                // or Bottom and does not require additional modifier
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .padding(0.dp),
                enabled = enabled,
                colors = RadioButtonDefaults.colors().copy(selectedColor = RTColors.Accent.brand)
            )
            // `weight(1f)` gives the texts all the width left after the button and spacing, so
            // long titles wrap instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title comes from `converter`, which defaults to `toString()`, so plain
                // string items need no converter.
                Text(
                    text = converter.invoke(item),
                    style = textFieldValueStyle
                )
                // A null, empty or whitespace-only description adds no second line, leaving just
                // the title.
                if (!description.isNullOrBlank()) {
                    // The parse is keyed only on `description`, so the HTML is converted again
                    // only when that string changes. A new listener passed with the same text
                    // keeps the earlier result.
                    val annotatedDescription: AnnotatedString = remember(description) {
                        htmlToAnnotatedString(
                            html = description,
                            linkInteractionListener = linkInteractionListener
                        )
                    }
                    Text(
                        text = annotatedDescription,
                        style = descriptionItemTextFieldStyle,
                    )
                }
            }
        }
    }
}

@Preview(device = "spec:width=360dp,height=640dp,dpi=480", showBackground = true, showSystemUi = false)
@Composable
private fun RTRadiobuttonItemPreview() {
    // The second entry spans several lines to show how the button sits on the first baseline of a
    // tall title.
    val items = listOf(
        "Some information",
        "Some information\non several\nlines\nlines\nlines\nlines",
        "Line 1",
        "Line 2",
        "Line 3",
    )

    // Only items 0, 2 and 3 have descriptions, so the map lookup returns null for the others and
    // they show only a title.
    val descriptionHTMLs = remember {
        mapOf(
            items[0] to "Description of Some information",
            items[2] to "Description of Line 1",
            items[3] to "Description of Line 2",
        )
    }

    // One shared state drives every row. Selecting an item replaces the value, which unchecks the
    // others, and the first item starts selected.
    val checkedItem = remember { mutableStateOf(items.first()) }

    RTThemePreview("RTRadiobuttonItem") {
        // `indexOf(item) > 0` disables only index 0, so the preview shows a checked and disabled
        // row above enabled ones.
        items.forEach { item ->
            RTRadiobuttonItem(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                description = descriptionHTMLs[item],
                onChecked = { checkedItem.value = item },
                checked = item == checkedItem.value,
                enabled = items.indexOf(item) > 0,
                linkInteractionListener = remember {
                    LinkInteractionListener {

                    }
                },
            )
        }
    }
}
