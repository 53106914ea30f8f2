/*
 * Two composable overloads show a read-only value under an optional title and description by
 * placing a Text inside RTTitleAndDescription.
 * The String overload shows the text as given and passes the link listener to
 * RTTitleAndDescription. The AnnotatedString overload parses the text as HTML and gives the
 * listener to the converter instead.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import be.digitalia.compose.htmlconverter.htmlToAnnotatedString

import com.melrazo.compose.design.R as RT
import com.melrazo.compose.design.theme.RTThemePreview

/**
 * Renders the String overload with sample string resources and a listener that does nothing on
 * link clicks.
 */
@Preview
@Composable
private fun RTTextBlockPreview() {
    RTThemePreview(title = "RTTextBlock readonly") {
        RTTextBlock(
            text = stringResource(RT.string.rt_sample_medium_long_name),
            title = stringResource(RT.string.rt_sample_full_name),
            description = stringResource(RT.string.rt_sample_medium_long_description),
            linkInteractionListener = LinkInteractionListener{}
        )
    }
}

/**
 * Title and description are plain strings and may be null; the listener goes to
 * RTTitleAndDescription, not to the value text.
 */
@Composable
fun RTTextBlock(
    modifier: Modifier = Modifier,
    text: String,
    title: String? = null,
    description: String? = null,
    singleLine: Boolean = false,
    linkInteractionListener: LinkInteractionListener
) {
    RTTitleAndDescription(
        modifier = modifier,
        title = title,
        description = description,
        linkInteractionListener = linkInteractionListener
    ) {
        // With singleLine false, maxLines is Int.MAX_VALUE, so the value wraps with no practical
        // limit.
        Text(
            text = text,
            style = textFieldValueStyle,
            modifier = Modifier.fillMaxWidth(),
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}

/**
 * Title and description have no defaults here, so callers must pass them, even as null.
 */
@Composable
fun RTTextBlock(
    modifier: Modifier = Modifier,
    text: String,
    title: AnnotatedString?,
    description: AnnotatedString?,
    linkInteractionListener: LinkInteractionListener,
    singleLine: Boolean = false
) {
    RTTitleAndDescription(
        modifier = modifier,
        title = title,
        description = description
    ) {
        // The text is HTML; it is converted once per distinct text and listener.
        val textFormated = remember(text, linkInteractionListener) {
            // Links in the HTML call linkInteractionListener when tapped.
            htmlToAnnotatedString(
                text,
                linkInteractionListener = linkInteractionListener
            )
        }
        Text(
            text = textFormated,
            style = textFieldValueStyle,
            modifier = Modifier.fillMaxWidth(),
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}
