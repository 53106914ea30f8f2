/*
 * Renders a small 12sp title label whose color follows the field's state. The String overload
 * passes its text and link listener to toAnnotatedString and hands the result to the
 * AnnotatedString overload, which picks one of three precomputed styles.
 */
package com.melrazo.compose.design.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp500w

/**
 * All three styles copy one base style and change only the color, so a state change affects
 * nothing but the color.
 */
private val titleStyle = textStyle12sp500w.copy(
    color = RTColors.black30
)

private val titleFocusedStyle = textStyle12sp500w.copy(
    color = RTColors.Accent.brand
)

private val titleErrorStyle = textStyle12sp500w.copy(
    color = RTColors.error
)

@Composable
fun RTContentTitle(
    modifier: Modifier = Modifier,
    text: String,
    isInFocus: Boolean,
    isError: Boolean,
    linkInteractionListener: LinkInteractionListener,
) {
    RTContentTitle(
        modifier = modifier,
        text = text.toAnnotatedString(linkInteractionListener),
        isInFocus = isInFocus,
        isError = isError
    )
}

@Composable
fun RTContentTitle(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    isInFocus: Boolean,
    isError: Boolean,
) {
    val style = when {
        // Error is checked first, so a focused field in error still shows the error color.
        isError -> titleErrorStyle
        isInFocus -> titleFocusedStyle
        else -> titleStyle
    }
    Text(
        modifier = modifier,
        text = text,
        style = style
    )
}

/**
 * The preview is unfocused and not in error, so it renders in the default black30 style.
 */
@Preview(showBackground = true)
@Composable
private fun RTContentTitlePreview() {
    RTThemePreview("RTContentTitle") {
        RTContentTitle(
            text = "RTContentTitle",
            isInFocus = false,
            isError = false,
            linkInteractionListener = LinkInteractionListener {  }
        )
    }
}
