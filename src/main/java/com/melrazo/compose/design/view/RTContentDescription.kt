/*
 * Renders a small helper text with one of three looks: error, focused or plain. The String
 * overloads turn HTML into an AnnotatedString with clickable links through HtmlConverter, cache
 * the result per text, and pass it to the AnnotatedString overloads. Those overloads pick a style
 * and draw a Material3 Text. The error state takes precedence over focus, and a preview shows all
 * four flag combinations.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle

import be.digitalia.compose.htmlconverter.htmlToAnnotatedString

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp400w

import timber.log.Timber

@Composable
fun RTContentDescription(
    modifier: Modifier = Modifier,
    text: String,
    linkInteractionListener: LinkInteractionListener,
    isInFocus: Boolean = false,
    isError: Boolean = false,
) {
    // The HTML conversion is cached by text and listener, so it reruns only when either changes,
    // not on every recomposition.
    val annotatedText = remember(text, linkInteractionListener) {
        htmlToAnnotatedString(
            html = text,
            linkInteractionListener = linkInteractionListener,
        )
    }
    RTContentDescription(
        modifier = modifier,
        text = annotatedText,
        isInFocus = isInFocus,
        isError = isError,
    )
}

@Composable
fun RTContentDescription(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    isInFocus: Boolean = false,
    isError: Boolean = false,
) {
    // The order of the branches matters. isError is checked first, so isInFocus=true with
    // isError=true still renders the error style.
    when {
        isError -> RTTextError(
            modifier = modifier,
            text = text,
        )

        isInFocus -> RTTextFocused(
            modifier = modifier,
            text = text,
        )

        else -> RTTextDescription(
            modifier = modifier,
            text = text,
        )
    }
}


@Composable
fun RTTextError(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
) {
    // The modifier is passed through unchanged, so the caller controls layout such as width.
    Text(
        modifier = modifier,
        text = text,
        style = descriptionErrorStyle,
    )
}

@Composable
fun RTTextError(
    modifier: Modifier = Modifier,
    text: String,
    linkInteractionListener: LinkInteractionListener,
) {
    // Uses the same caching as the String overload of RTContentDescription before it
    // hands off to the AnnotatedString overload.
    val annotatedText = remember(text, linkInteractionListener) {
        htmlToAnnotatedString(
            html = text,
            linkInteractionListener = linkInteractionListener,
        )
    }
    RTTextError(
        modifier = modifier,
        text = annotatedText,
    )
}

@Composable
fun RTTextFocused(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
) {
    Text(
        modifier = modifier,
        text = text,
        style = descriptionFocusedStyle,
    )
}

@Composable
fun RTTextDescription(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
) {
    Text(
        modifier = modifier,
        text = text,
        style = descriptionTextFieldStyle,
    )
}

/**
 * Both base styles copy textStyle12sp400w and differ only in color: black60 for normal text and
 * error for the error state.
 */
private val descriptionTextFieldStyle =
    textStyle12sp400w.copy(color = RTColors.black60)
/**
 * This is the same instance as the default style, so focused and unfocused descriptions currently
 * look identical.
 */
private val descriptionFocusedStyle = descriptionTextFieldStyle
private val descriptionErrorStyle =
    textStyle12sp400w.copy(color = RTColors.error)

@RTStraightThemedPreviews
@Composable
private fun RTContentDescriptionPreview() {
    // The listener is remembered so one instance is reused across recompositions of the preview,
    // and a link click is only logged.
    val linkInteractionListener = remember {
        LinkInteractionListener {
            Timber.d("Clicked link $it")
        }
    }
    RTThemePreview(
        title = "RTContentDescription",
    ) {
        RTContentDescription(
            modifier = Modifier.fillMaxWidth(),
            text = "Description isInFocus=false, isError=false",
            linkInteractionListener = linkInteractionListener,
            isInFocus = false,
            isError = false
        )
        RTContentDescription(
            modifier = Modifier.fillMaxWidth(),
            text = "Description isInFocus=true, isError=false",
            linkInteractionListener = linkInteractionListener,
            isInFocus = true,
            isError = false
        )
        RTContentDescription(
            modifier = Modifier.fillMaxWidth(),
            text = "Description isInFocus=false, isError=true",
            linkInteractionListener = linkInteractionListener,
            isInFocus = false,
            isError = true
        )
        // With both flags set, this entry shows that the error style wins over focus.
        RTContentDescription(
            modifier = Modifier.fillMaxWidth(),
            text = "Description isInFocus=true, isError=true",
            linkInteractionListener = linkInteractionListener,
            isInFocus = true,
            isError = true
        )
    }
}
