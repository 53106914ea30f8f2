/*
 * Draws a rounded rectangle with a thin brand-colored outline around centered content, plus two
 * previews showing it holding text and an icon. RTRect takes the caller's modifier and adds the
 * border to it.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.RTTypography

/**
 * Kept at file level so every RTRect shares one 4 dp corner shape instead of creating a new one on
 * each recomposition.
 */
private val rectShape = RoundedCornerShape(4.dp)

/**
 * Rounded rectangle with a brand-colored border that centers its content.
 */
@Composable
fun RTRect(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    // The caller's modifier comes first and the border is chained after it, so the border follows
    // whatever size the caller sets; the border only draws and does not clip the content.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                shape = rectShape,
                color = RTColors.Accent.brand
            ),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@RTPreview
@Composable
private fun RTRectTextPreview() {
    RTThemePreview {
        // The text is given the same brand color as the border.
        RTRect(
            modifier = Modifier.size(48.dp),
            content = {
                RTText(
                    text = "?",
                    type = RTTypography.Lead.number1.copy(
                        color = RTColors.Accent.brand
                    )
                )
            }
        )
    }
}

@RTPreview
@Composable
private fun RTRectIconPreview() {
    RTThemePreview {
        // A 32 dp icon centered in a 48 dp box leaves an 8 dp margin on each side.
        RTRect(
            modifier = Modifier.size(48.dp),
            content = {
                RTIcon(
                    modifier = Modifier.size(32.dp),
                    iconId = R.drawable.rt_ic_star,
                    tint = RTColors.Accent.brand
                )
            }
        )
    }
}
