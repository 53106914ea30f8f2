/*
 * Draws a bordered field row in which caller content fills the width and an optional vector icon
 * sits at the end. RTFieldExpandable passes a fixed triangle drawable and its padding to
 * RTFieldWithIcon and forwards the row modifier unchanged. RTFieldWithIcon picks the border colour
 * from the error flag, applies rtFieldRect with the click handler, and hands the content a
 * weighted modifier so that the icon keeps its own size.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview

/** Field with expandable icon at end */
@Composable
fun RTFieldExpandable(
    modifier: Modifier,
    isError: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.(rowModifier: Modifier) -> Unit
) = RTFieldWithIcon(
    modifier = modifier,
    iconId = R.drawable.ic_exp_triangle,
    iconPadding = expandableIconPaddings,
    isError = isError,
    onClick = onClick,
    content = { rowModifier -> content.invoke(this, rowModifier) }
)

/**
 * This composable function allows to place content and an optional icon in a field rectangle.
 */
@Composable
fun RTFieldWithIcon(
    modifier: Modifier,
    iconId: Int?,
    iconPadding: PaddingValues = PaddingValues(),
    isError: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.(rowModifier: Modifier) -> Unit
) {
    // The error flag only changes the border colour; the icon tint and the content are unaffected.
    val borderColor = if (isError) OutlinedTextFieldColors.borderError else OutlinedTextFieldColors.border
    Row(
        modifier = modifier.rtFieldRect(borderColor, onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f), the content takes whatever width remains after the icon is measured;
        // content that ignores rowModifier will not stretch, so the icon is not pushed to the end.
        // The 8dp end padding keeps a gap before the icon.
        content.invoke(this, Modifier.weight(1f).padding(end = 8.dp))

        // A null iconId draws no icon, so the content gets the full row width, still minus its 8dp
        // end padding.
        iconId?.let {
            Icon(
                imageVector = ImageVector.vectorResource(it),
                contentDescription = null,
                modifier = Modifier.padding(iconPadding),
                tint = RTColors.black60
            )
        }
    }
}

/**
 * The 8dp top padding adds height under centred alignment, so the glyph sits 4dp below the row's
 * centre line.
 */
private val expandableIconPaddings = PaddingValues(end = 4.dp, top = 8.dp)

@PreviewFieldsLightDark
@Composable
private fun RTFieldWithIconPreview() = RTThemePreview("RTFieldWithIcon") {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Fixed 250dp height combined with fillMaxHeight and verticalScroll lets the long text
        // scroll inside the field while the icon stays in place.
        RTFieldWithIcon(
            modifier = Modifier.fillMaxWidth()
                .height(250.dp),
            iconId = R.drawable.ic_exp_triangle,
            iconPadding = expandableIconPaddings
        ) { rowModifier: Modifier ->
            Text(
                modifier = rowModifier.fillMaxHeight().verticalScroll(rememberScrollState()),
                text = LoremIpsum(200).values.joinToString(separator = " ")
            )
        }
        RTFieldExpandable(modifier = Modifier.fillMaxWidth()) { rowModifier: Modifier ->
            Text(modifier = rowModifier, text = "RTFieldExpandable")
        }
    }
}
