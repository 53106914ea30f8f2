/*
 * Two overloads show an error message by delegating to RTStatusView with the red status color, and
 * they differ only in whether an icon drawable resource is passed through; a private preview
 * renders the text-only form inside RTTheme.
 */
package com.melrazo.compose.design.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTTheme

@Composable
fun RTErrorView(modifier: Modifier, text: String) {
    RTStatusView(
        modifier = modifier,
        statusColor = RTStatusColor.Red,
        text = text,
    )
}

/**
 * icon must be a drawable resource ID, and it is forwarded unchanged as iconDrawable.
 */
@Composable
fun RTErrorView(modifier: Modifier, @DrawableRes icon: Int, text: String) {
    RTStatusView(
        modifier = modifier,
        statusColor = RTStatusColor.Red,
        text = text,
        icon = icon,
    )
}

@Preview
@Composable
private fun RTErrorViewPreview() {
    RTTheme {
        RTErrorView(
            modifier = Modifier.width(300.dp),
            text = "An error occurred",
        )
    }
}
