/*
 * Renders label-value pairs as a vertical stack, one RTLabelValueItem row per pair, inside a
 * Column whose modifier and spacing come from the caller. A private preview wraps four sample
 * pairs in RTThemePreview.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melrazo.compose.design.theme.RTThemePreview

@Composable
private fun RTGroupOfLabelsPreview() {
    RTThemePreview("RTGroupOfLabels") {
        // The modifier is passed explicitly because that parameter has no default, unlike
        // verticalArrangement.
        RTGroupOfLabels(
            modifier = Modifier,
            labelWithValues = listOf(
                "label1" to "value1",
                "label2" to "value2",
                "label3" to "value3",
                "label4" to "value4",
            )
        )
    }
}

/**
 * Design-ready component to display a group of labels with their associated values.
 *
 * This composable lays out the provided `labelWithValues` list vertically, using
 * [RTLabelValueItem] to render each label-value pair. The vertical spacing between items can be
 * customized with [verticalArrangement].
 *
 * @param modifier The [Modifier] to be applied to the group of labels container.
 * @param verticalArrangement The vertical arrangement of the labels within the group.
 * Defaults to [Arrangement.Top].
 * @param labelWithValues A list of pairs, where each pair consists of a label (first) and its
 * corresponding value (second).
 */
@Composable
fun RTGroupOfLabels(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    labelWithValues: List<Pair<String, String>>
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
    ) {
        // Rows appear in list order, an empty list gives an empty Column, and duplicate pairs each
        // get their own row.
        for (labelWithValue in labelWithValues) {
            // Each row gets its own fillMaxWidth instead of the caller's modifier, so the group's
            // width is set by the outer Column alone.
            RTLabelValueItem(
                modifier = Modifier.fillMaxWidth(),
                label = labelWithValue.first,
                value = labelWithValue.second,
            )
        }
    }
}
