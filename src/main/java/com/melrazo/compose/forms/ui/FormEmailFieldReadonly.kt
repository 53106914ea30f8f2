/*
 * Shows an email address as a readonly text block with an optional title and description. The
 * String overload turns the title and description into AnnotatedString values using the link
 * listener, then hands off to the AnnotatedString overload. That overload passes everything to
 * RTTextBlock, which is read-only. A private preview renders three variants.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextBlock
import com.melrazo.compose.design.view.toAnnotatedString

/**
 * Preview with three cases: both texts set, no title, and no description.
 */
@Preview
@Composable
private fun FormEmailFieldReadonlyPreview() {
    val email = "some@email.example"
    // remember keeps one no-op listener instance across recompositions, so all three variants
    // share it.
    val listener = remember { LinkInteractionListener { } }
    RTThemePreview("FormEmailField Readonly") {
        FormEmailFieldReadonly(
            modifier = Modifier.fillMaxWidth(),
            email = email,
            title = "FormEmailField Readonly:",
            description = "Some description",
            linkInteractionListener = listener
        )
        HorizontalDivider()
        // A null title here tests the layout with only a description.
        FormEmailFieldReadonly(
            modifier = Modifier.fillMaxWidth(),
            email = email,
            title = null,
            description = "Some description",
            linkInteractionListener = listener
        )
        HorizontalDivider()
        FormEmailFieldReadonly(
            modifier = Modifier.fillMaxWidth(),
            email = email,
            title = "Title",
            description = null,
            linkInteractionListener = listener
        )
    }
}

/**
 * [FormEmailField] in readonly mode.
 *
 * Just set a [title] and/or [description] and a readonly view is created.
 *
 * @param modifier view modifier
 * @param title view title
 * @param description view description
 * @param email [String] displayed for readonly
 * @param linkInteractionListener [LinkInteractionListener] for link support
 */
@Composable
public fun FormEmailFieldReadonly(
    modifier: Modifier = Modifier,
    email: String,
    title: String? = null,
    description: String? = null,
    linkInteractionListener: LinkInteractionListener
) {
    // The safe calls keep a null title or description null instead of converting it. The same
    // listener serves both the conversion and the block itself.
    FormEmailFieldReadonly(
        title = title?.toAnnotatedString(linkInteractionListener),
        description = description?.toAnnotatedString(linkInteractionListener),
        email = email,
        linkInteractionListener = linkInteractionListener,
        modifier = modifier
    )
}

/**
 * Overload for callers that already hold AnnotatedString texts.
 */
@Composable
public fun FormEmailFieldReadonly(
    modifier: Modifier = Modifier,
    email: String,
    title: AnnotatedString?,
    description: AnnotatedString?,
    linkInteractionListener: LinkInteractionListener
) {
    // The email goes in as plain, unannotated text.
    RTTextBlock(
        title = title,
        description = description,
        text = email,
        linkInteractionListener = linkInteractionListener,
        modifier = modifier,
    )
}
