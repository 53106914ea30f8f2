/*
 * Renders design-time previews of RTTextItem and RTTextItemReadonly inside RTThemePreview, each at
 * full width with no-op callbacks. Every variant is shown with a short string and an overlong one,
 * so the wrapping of long text can be checked beside the single-line case. The previews only call
 * the components and hold no state, so editing them does not change runtime behaviour.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview

@Preview(showBackground = true)
@Composable
private fun RTTextItemPreview() {
    RTThemePreview {
        // The full five-argument form takes a modifier, the text, a boolean flag and two
        // callbacks. This pair passes false for the flag and the later pair passes true.
        RTTextItem(
            Modifier.fillMaxWidth(),
            "Some text",
            false,
            {},
            {}
        )

        RTTextItem(
            Modifier.fillMaxWidth(),
            "Long long long Long long longLong long longLong long longLong long longLong long longLong long long",
            false,
            {},
            {}
        )

        // The same two strings are repeated with the flag set to true, so both states appear side
        // by side in one preview.
        RTTextItem(
            Modifier.fillMaxWidth(),
            "Some text",
            true,
            {},
            {}
        )

        RTTextItem(
            Modifier.fillMaxWidth(),
            "Long long long Long long longLong long longLong long longLong long longLong long longLong long long",
            true,
            {},
            {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RTTextItemShortPreview() {
    RTThemePreview {
        // The shorter overload takes only the modifier and the text, with its single callback
        // passed as a trailing lambda.
        RTTextItem(
            Modifier.fillMaxWidth(),
            "Some text"
        ) {}

        RTTextItem(
            Modifier.fillMaxWidth(),
            "Long long long Long long longLong long longLong long longLong long longLong long longLong long long"
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
private fun RTTextItemReadonlyPreview() {
    RTThemePreview {
        RTTextItemReadonly(
            Modifier.fillMaxWidth(),
            "Some text"
        ) {}

        RTTextItemReadonly(
            Modifier.fillMaxWidth(),
            "Long long long Long long longLong long longLong long longLong long longLong long longLong long long"
        ) {}

        // Passing null as the callback gives the variant labelled not clickable, in contrast to
        // the two trailing-lambda calls above.
        RTTextItemReadonly(
            Modifier.fillMaxWidth(),
            "Not clickable text",
            null
        )

        RTTextItemReadonly(
            Modifier.fillMaxWidth(),
            "Not clickable Long long long Long long longLong long longLong long longLong long longLong long longLong long long",
            null
        )
    }
}
