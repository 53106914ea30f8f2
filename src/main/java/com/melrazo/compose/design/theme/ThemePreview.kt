/*
 * Renders Android Studio previews of the app's text styles and color scheme inside RTTheme. Color
 * previews build a LazyVerticalGrid through titleWithColorsBlock, which adds a full-width heading
 * row followed by one square swatch cell per ColorWithTitle. Each swatch goes through the
 * RectWithText overload that takes a ColorWithTitle, which turns the drawWithWhite flag into white
 * or black label text and passes it to the drawing overload. The previews hold no shared state,
 * and the only ordering that matters is the order in which blocks and colors are added to the
 * grid.
 */
package com.melrazo.compose.design.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Shows one line per style, labelled with the name of the typography slot it reads, so each
 * rendered line can be matched to its slot.
 */
@Preview
@Composable
private fun TypographyPreview() {
    RTTheme {
        Text("Title Large", style = MaterialTheme.typography.titleLarge)
        Text("Title Medium", style = MaterialTheme.typography.titleMedium)
        Text("Title Small", style = MaterialTheme.typography.titleSmall)

        Text("Label Large", style = MaterialTheme.typography.labelLarge)
        Text("Label Medium", style = MaterialTheme.typography.labelMedium)
        Text("Label Small", style = MaterialTheme.typography.labelSmall)

        Text("Body Large", style = MaterialTheme.typography.bodyLarge)
        Text("Body Medium", style = MaterialTheme.typography.bodyMedium)
        Text("Body Small", style = MaterialTheme.typography.bodySmall)

        // buttonLarge, buttonMedium and buttonSmall are read from MaterialTheme.typography in the
        // same way as the standard slots, so they appear beside them for comparison.
        Text("Button Large", style = MaterialTheme.typography.buttonLarge)
        Text("Button Medium", style = MaterialTheme.typography.buttonMedium)
        Text("Button Small", style = MaterialTheme.typography.buttonSmall)
    }
}

/**
 * Lays out every color role of the RTTheme color scheme as labelled swatches, grouped by role
 * family.
 */
@Preview
@Composable
private fun ColorsPreview() {
    RTTheme {
        // The scheme is read here, in composition: the grid's builder below is no composable.
        val colorScheme = MaterialTheme.colorScheme
        // FixedSize(128.dp) fits as many 128dp columns as the width allows, with 16dp gaps. At
        // 400dp that gives two columns, because three would need 3×128 + 2×16 = 416dp. Scroll
        // gestures are disabled, so the grid moves only if scrolled from code.
        LazyVerticalGrid(
            columns = GridCells.FixedSize(128.dp),
            modifier = Modifier.fillMaxWidth(),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false,
        ) {
            // In each pair, the boolean picks the label color. For example, primary gets white
            // text, and onPrimary gets black text because it is usually the light color drawn on
            // primary.
            titleWithColorsBlock(
                "Primary",
                ColorWithTitle(colorScheme.primary, "Primary", true),
                ColorWithTitle(colorScheme.onPrimary, "OnPrimary", false),
                ColorWithTitle(
                    colorScheme.primaryContainer,
                    "PrimaryContainer",
                    true
                ),
                ColorWithTitle(
                    colorScheme.onPrimaryContainer,
                    "OnPrimaryContainer",
                    false
                ),
            )
            titleWithColorsBlock(
                "Secondary",
                ColorWithTitle(colorScheme.secondary, "Secondary", true),
                ColorWithTitle(colorScheme.onSecondary, "OnSecondary", false),
                ColorWithTitle(
                    colorScheme.secondaryContainer,
                    "SecondaryContainer",
                    true
                ),
                ColorWithTitle(
                    colorScheme.onSecondaryContainer,
                    "OnSecondaryContainer",
                    false
                ),
            )
            titleWithColorsBlock(
                "Tertiary",
                ColorWithTitle(colorScheme.tertiary, "Tertiary", true),
                ColorWithTitle(colorScheme.onTertiary, "OnTertiary", false),
                ColorWithTitle(
                    colorScheme.tertiaryContainer,
                    "TertiaryContainer",
                    true
                ),
                ColorWithTitle(
                    colorScheme.onTertiaryContainer,
                    "OnTertiaryContainer",
                    false
                ),
            )
            titleWithColorsBlock(
                "Error",
                ColorWithTitle(colorScheme.error, "Error", true),
                ColorWithTitle(colorScheme.onError, "OnError", false),
                ColorWithTitle(
                    colorScheme.errorContainer,
                    "ErrorContainer",
                    true
                ),
                ColorWithTitle(
                    colorScheme.onErrorContainer,
                    "OnErrorContainer",
                    false
                ),
            )

            // Background and surface roles flip the flags (false on the fill, true on the "on"
            // color), because these fills are drawn with black labels and their "on" colors with
            // white labels.
            titleWithColorsBlock(
                "Background",
                ColorWithTitle(colorScheme.background, "Background", false),
                ColorWithTitle(colorScheme.onBackground, "OnBackground", true),
            )
            titleWithColorsBlock(
                "Surface",
                ColorWithTitle(colorScheme.surface, "Surface", false),
                ColorWithTitle(colorScheme.onSurface, "OnSurface", true),
                ColorWithTitle(
                    colorScheme.surfaceVariant,
                    "SurfaceVariant",
                    false
                ),
                ColorWithTitle(
                    colorScheme.onSurfaceVariant,
                    "OnSurfaceVariant",
                    true
                ),
            )

            // All five surface container tones use black labels, so they are compared against the
            // same text color.
            titleWithColorsBlock(
                "Surface Container",
                ColorWithTitle(
                    colorScheme.surfaceContainer,
                    "SurfaceContainer",
                    false
                ),
                ColorWithTitle(
                    colorScheme.surfaceContainerHigh,
                    "SurfaceContainerHigh",
                    false
                ),
                ColorWithTitle(
                    colorScheme.surfaceContainerHighest,
                    "SurfaceContainerHighest",
                    false
                ),
                ColorWithTitle(
                    colorScheme.surfaceContainerLow,
                    "SurfaceContainerLow",
                    false
                ),
                ColorWithTitle(
                    colorScheme.surfaceContainerLowest,
                    "SurfaceContainerLowest",
                    false
                ),
            )

            titleWithColorsBlock(
                "Surface",
                ColorWithTitle(colorScheme.inverseSurface, "InverseSurface", false),
                ColorWithTitle(
                    colorScheme.inverseOnSurface,
                    "InverseOnSurface",
                    true
                ),
            )

            // Roles with no "on" counterpart are collected into a final block, and each one gets
            // its own label color.
            titleWithColorsBlock(
                "Else",
                ColorWithTitle(colorScheme.outline, "Outline", false),
                ColorWithTitle(colorScheme.outlineVariant, "OutlineVariant", true),
                ColorWithTitle(colorScheme.scrim, "Scrim", false),
            )
        }
    }
}

/**
 * Shows the block layout with fixed Color constants and no RTTheme wrapper, so the grid structure
 * can be checked apart from the theme colors.
 */
@Preview
@Composable
private fun TitleWithColorsBlockPreview() {
    LazyVerticalGrid(
        modifier = Modifier.fillMaxWidth(),
        columns = GridCells.FixedSize(128.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        titleWithColorsBlock(
            "Sample",
            ColorWithTitle(Color.Red, "Red", true),
            ColorWithTitle(Color.Green, "Green", false),
            ColorWithTitle(Color.Blue, "Blue", true),
        )
    }
}

/**
 * Adds one heading item and then one cell per color to the receiving grid, in argument order. An
 * empty vararg produces only the heading row.
 */
private fun LazyGridScope.titleWithColorsBlock(
    title: String,
    vararg colorWithTitle: ColorWithTitle
) {
    // maxLineSpan makes the heading take a whole row whatever the column count, so the swatches
    // after it always start on a new row.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        // The spacer is inside the heading item, so it only adds to that item's height; the grid's
        // 16dp vertical spacing still applies below it.
        Spacer(modifier = Modifier.size(8.dp))
    }
    // The vararg arrives as an Array, which the items overload for arrays accepts directly. Each
    // element becomes one single-column cell.
    items(colorWithTitle) {
        RectWithText(it)
    }
}

/**
 * The 128×128 preview size matches the fixed box size, so the swatch fills the frame exactly.
 */
@Composable
@Preview(widthDp = 128, heightDp = 128)
fun RectWithTextPreview() {
    RectWithText(ColorWithTitle(Color.Red, "Red", true))
}

@Composable
private fun RectWithText(title: ColorWithTitle) {
    // drawWithWhite is the only input that decides the label color: true gives white and false
    // gives black. No other text color can be reached through this overload.
    RectWithText(title.color, title.text, if (title.drawWithWhite) Color.White else Color.Black)
}

@Composable
private fun RectWithText(color: Color, text: String, textColor: Color) {
    // The fill is drawn with an 8dp rounded shape as the background, so the 128dp box is both the
    // swatch and the clip area for the corners.
    Box(
        modifier = Modifier
            .size(128.dp)
            .background(color, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        // titleMedium supplies the size and weight, while the explicit color argument overrides
        // any color the style would bring.
        Text(
            text = text, color = textColor, style = MaterialTheme.typography.titleMedium
        )
    }
}
