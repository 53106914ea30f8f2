/*
 * Wraps preview content in RTTheme and pads it by the safe-drawing window insets so it stays clear
 * of system bars and cutouts. One overload hands the padded modifier to the caller's content to
 * apply, while the other builds a top-start column with a title and a 4 dp divider above the
 * content. The two private previews show the titled form at its default width and stretched to
 * fill the screen.
 */
package com.melrazo.compose.design.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The inset padding is chained after the caller's modifier, so the caller's modifiers sit outside
 * it, and content must apply the modifier it receives or no padding takes effect.
 */
@Composable
fun RTThemePreview(
    modifier: Modifier = Modifier,
    content: @Composable (modifier: Modifier) -> Unit,
) {
    val insets = WindowInsets.safeDrawing
    val insetsPadding = insets.asPaddingValues()
    RTTheme {
        content(
            modifier
                .padding(insetsPadding)
        )
    }
}

/**
 * A modifier passed by the caller replaces the default entirely, so the white background appears
 * only when none is given, which is not the case in the full-screen preview.
 */
@Composable
fun RTThemePreview(
    title: String,
    modifier: Modifier = Modifier
        .background(Color.White),
    content: @Composable ColumnScope.() -> Unit,
) {
    val insets = WindowInsets.safeDrawing
    val insetsPadding = insets.asPaddingValues()
    RTTheme {
        Column(
            modifier
                .fillMaxWidth()
                .padding(insetsPadding)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
            )
            HorizontalDivider(
                thickness = 4.dp,
            )
            content()
        }
    }
}

@Preview
@Composable
private fun RTThemePreviewFullWidth() {
    RTThemePreview(
        title = "Full width",
    ) {
        Text(
            text = "Hello World",
        )
    }
}

@Preview
@Composable
private fun RTThemePreviewFullscreen() {
    RTThemePreview(
        title = "Full screen",
        modifier = Modifier.fillMaxSize(),
    ) {
        Text(
            text = "Hello World",
        )
    }
}
