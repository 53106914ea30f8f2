/*
 * Holds one composable block that stacks three full-width RTTextBlock calls separated by dividers.
 * The first uses single-line strings, the second uses strings with embedded newlines, and the
 * third passes a title and description that are annotated strings built by textWithStar and
 * toAnnotatedString.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener

import timber.log.Timber

internal object ComposableSingletonsRTTextBlockKt {
    /**
     * The ColumnScope receiver means this block must be invoked inside a Column, which also places
     * the dividers between entries.
     */
    val `lambda-273652975`: @Composable() (ColumnScope.() -> kotlin.Unit) = @Composable {
        RTTextBlock(
            modifier = Modifier.fillMaxWidth(),
            text = "Some read only text",
            title = "Title",
            description = "Description",
            linkInteractionListener = {}
        )
        HorizontalDivider()
        RTTextBlock(
            modifier = Modifier.fillMaxWidth(),
            text = "Several lines\nread only text",
            title = "Title",
            description = "Several lines\nDescription",
            linkInteractionListener = {}
        )
        HorizontalDivider()
        RTTextBlock(
            modifier = Modifier.fillMaxWidth(),
            text = "Some text here",
            title = "Title".textWithStar(
                linkInteractionListener = LinkInteractionListener {}
            ),
            description = "Several lines\nDescription".toAnnotatedString(
                linkInteractionListener = LinkInteractionListener {}
            ),
            linkInteractionListener = LinkInteractionListener { link ->
                Timber.d("Link clicked: $link")
            }
        )
    }
}
