/*
 * Composables that draw a centred empty-state screen: an optional square icon, a centred title and
 * description, and, in one overload, a full-width main button. Both overloads build the same
 * Column with the same weighted spacers and share the two private text styles at the end, so a
 * layout change has to be made in both. The previews render each combination of icon and button
 * inside RTThemePreview.
 */
package com.melrazo.services.presentation.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.services.R

/**
 * Empty state with an action button; icon defaults to null, in which case the icon and its
 * following spacer are left out and only text and button are shown.
 */
@Composable
fun NoContentView(
    modifier: Modifier,
    @DrawableRes
    icon: Int? = null,
    title: String,
    description: String,
    buttonTitle: String,
    onClick: () -> Unit
) {
    // The caller's modifier is applied before the 16dp padding, so any size or background it sets
    // covers the padding too; spacedBy puts 8dp between every child, spacers included.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacers share the height left after fixed content: with an icon it splits
        // 2:1:2 (top gets 2/5, icon-to-title 1/5, bottom 2/5), without one it is 2:2, so the
        // content sits vertically centred.
        Spacer(modifier = Modifier.weight(2f))
        if (icon != null) {
            // The icon is 60% of the column's inner width and square; Unspecified tint keeps the
            // drawable's own colours, and a null contentDescription marks it as decorative for
            // accessibility.
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1f)
            )
        }

        // Guarded separately so the 1f gap only exists when an icon was drawn.
        if (icon != null) {
            Spacer(modifier = Modifier.weight(1f))
        }

        Text(
            text = title,
            style = titleStyle,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Text(
            text = description,
            style = descriptionStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        // Together with spacedBy on both sides this leaves 8 + 8 + 8 = 24dp between description
        // and button.
        Spacer(modifier = Modifier.size(8.dp))

        RTButtonMain(
            modifier = Modifier.fillMaxWidth(),
            text = buttonTitle,
            onClick = onClick
        )

        Spacer(modifier = Modifier.weight(2f))
    }
}

/**
 * Same layout without a button; the description is followed directly by the bottom 2f spacer.
 */
@Composable
fun NoContentView(
    modifier: Modifier,
    @DrawableRes
    icon: Int? = null,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(2f))
        if (icon != null) {
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1f)
            )
        }

        if (icon != null) {
            Spacer(modifier = Modifier.weight(1f))
        }

        Text(
            text = title,
            style = titleStyle,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Text(
            text = description,
            style = descriptionStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.weight(2f))
    }
}

@Preview
@Composable
private fun NoContentViewPreview() {
    RTThemePreview(title = "No ContentView") {
        NoContentView(
            modifier = Modifier,
            null,
            "Title",
            "Description here",
        )
    }
}

@Preview
@Composable
private fun NoContentViewWithButtonPreview() {
    RTThemePreview(title = "No ContentView With Button") {
        // Icon and button together, the only preview that passes a drawable; the positional
        // arguments are icon, title, description and buttonTitle in that order.
        NoContentView(
            modifier = Modifier,
            R.drawable.empty,
            "Title",
            "Description here",
            "Button title",
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun NoContentViewNoIconPreview() {
    RTThemePreview(title = "No ContentView") {
        NoContentView(
            modifier = Modifier,
            null,
            "Title",
            "Description here",
        )
    }
}

@Preview
@Composable
private fun NoContentViewWithButtonNoIconPreview() {
    RTThemePreview(title = "No ContentView With Button") {
        NoContentView(
            modifier = Modifier,
            null,
            "Title",
            "Description here",
            "Button title",
            onClick = {}
        )
    }
}

/**
 * Both styles fix the colour to RTColors.black on top of the shared 16sp/600 and 14sp/400 styles,
 * so text stays black whatever the surrounding theme sets.
 */
private val titleStyle: TextStyle = textStyle16sp600w.copy(color = RTColors.black)
private val descriptionStyle: TextStyle = textStyle14sp400w.copy(color = RTColors.black)
