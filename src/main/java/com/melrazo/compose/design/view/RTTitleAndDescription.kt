/*
 * Stacks an optional title, the caller's content and an optional description in a vertical column,
 * with a preview that renders several combinations. The three overloads form a chain. The String
 * overload converts each non-null text with toAnnotatedString and the link listener. The
 * AnnotatedString overload wraps each non-null text in a composable lambda that draws it with the
 * shared focus and error flags. The private overload places these lambdas, always with the title
 * above the content and the description below it.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview

/**
 * Seven variants are separated by dividers: both texts, description only, title only, then
 * focused, focused with error, and unfocused with error. Empty content lambdas leave only the
 * texts visible.
 */
@Preview(showBackground = true)
@Composable
private fun RTTitleAndDescriptionPreview() {
    // Remember keeps one no-op listener instance across recompositions, and all variants share it.
    val linkInteractionListener = remember {
        LinkInteractionListener { }
    }
    RTThemePreview("RTTitleAndDescription:") {
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Some title",
            description = "Some descrption",
            isInFocus = false,
            isError = false,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
        HorizontalDivider()
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = null,
            description = "Some description",
            isInFocus = false,
            isError = false,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
        HorizontalDivider()
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Some title",
            description = null,
            isInFocus = false,
            isError = false,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
        HorizontalDivider()
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Some title",
            description = "Some description",
            isInFocus = true,
            isError = false,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
        HorizontalDivider()
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Some title",
            description = "Some description",
            isInFocus = true,
            isError = false,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
        HorizontalDivider()
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Some title",
            description = "Some description",
            isInFocus = true,
            isError = true,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
        HorizontalDivider()
        RTTitleAndDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Some title",
            description = "Some description",
            isInFocus = false,
            isError = true,
            linkInteractionListener = linkInteractionListener,
            content = {

            }
        )
    }
}

/**
 * Container with optional title and / or description
 */
@Composable
fun RTTitleAndDescription(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    isInFocus: Boolean = false,
    isError: Boolean = false,
    linkInteractionListener: LinkInteractionListener,
    content: @Composable ColumnScope.() -> Unit
) {
    // The safe call skips conversion for a null text, so null passes through unchanged and that
    // text is omitted further down the chain.
    val titleAnnotated = title?.toAnnotatedString(linkInteractionListener)
    val descriptionAnnotated = description?.toAnnotatedString(linkInteractionListener)
    RTTitleAndDescription(
        modifier = modifier,
        title = titleAnnotated,
        description = descriptionAnnotated,
        isInFocus = isInFocus,
        isError = isError,
        content = content
    )
}

/**
 * Container with optional title and / or description
 */
@Composable
fun RTTitleAndDescription(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    description: AnnotatedString? = null,
    isInFocus: Boolean = false,
    isError: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // A null lambda rather than an empty one tells the layout that the title is absent. In that
    // case no RTContentTitle is composed and no child is emitted for it.
    val titleContent: (@Composable ColumnScope.() -> Unit)? = if (title != null) {
        {
            RTContentTitle(
                text = title,
                isInFocus = isInFocus,
                isError = isError
            )
        }
    } else {
        null
    }

    // The description receives the same isInFocus and isError values as the title, so both texts
    // always reflect one shared state.
    val descriptionContent: (@Composable ColumnScope.() -> Unit)? = if (description != null) {
        {
            RTContentDescription(
                text = description,
                isInFocus = isInFocus,
                isError = isError
            )
        }
    } else {
        null
    }

    // Only the private overload declares parameters named titleContent and descriptionContent, so
    // these named arguments resolve the call to it.
    RTTitleAndDescription(
        modifier = modifier,
        titleContent = titleContent,
        descriptionContent =  descriptionContent,
        content = content
    )
}

/**
 * Keeping this overload private means callers can only reach it through the two public overloads,
 * which build the nullable lambdas.
 */
@Composable
private fun RTTitleAndDescription(
    modifier: Modifier = Modifier,
    titleContent: (@Composable ColumnScope.() -> Unit)?,
    descriptionContent: (@Composable ColumnScope.() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    // Arrangement.spacedBy(4.dp) puts 4 dp between each pair of adjacent placed children. For
    // example, when title, content and description all emit a child there are two gaps, totalling
    // 8 dp.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // invoke(this) passes the Column's ColumnScope as the receiver, so the title and
        // description lambdas run in the same scope as content.
        titleContent?.invoke(this)
        content()
        descriptionContent?.invoke(this)
    }
}
