/*
 * Shows a read-only form value with an optional title and description by handing everything to
 * RTTextBlock. The String overload turns the title and description into AnnotatedString using the
 * link listener, then calls the AnnotatedString overload, which passes every argument through
 * unchanged. The private preview renders four variants separated by dividers: complete, without a
 * title, without a description, and with multi-line text.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextBlock
import com.melrazo.compose.design.view.toAnnotatedString

@Composable
private fun FormTextFieldReadonlyPreview() {

    // remember keeps one no-op listener instance across recompositions, and all four variants
    // share it.
    val linkInteractionListener = remember { LinkInteractionListener {} }

    RTThemePreview("FormTextFieldReadonly") {

        // Each variant passes null for at most one of title and description, so every call
        // resolves to the String overload.
        FormTextFieldReadonly(
            modifier                  = Modifier.fillMaxWidth(),
            text                      = "Some readonly text",
            title                     = "Title",
            description               = "Description",
            linkInteractionListener   = linkInteractionListener
        )

        HorizontalDivider()

        FormTextFieldReadonly(
            modifier                  = Modifier.fillMaxWidth(),
            text                      = "No title",
            title                     = null,
            description               = "Description",
            linkInteractionListener   = linkInteractionListener
        )

        HorizontalDivider()

        FormTextFieldReadonly(
            modifier                  = Modifier.fillMaxWidth(),
            text                      = "No description",
            title                     = "Title",
            description               = null,
            linkInteractionListener   = linkInteractionListener
        )

        HorizontalDivider()

        // The embedded line breaks give a value that spans three lines.
        FormTextFieldReadonly(
            modifier                  = Modifier.fillMaxWidth(),
            text                      = "Several\nlines\ntext",
            title                     = "Title",
            description               = "Description",
            linkInteractionListener   = linkInteractionListener
        )

    }
}

/**
 * This is the entry point for plain strings. Title and description default to null, so a call that
 * omits both resolves here, because the AnnotatedString overload has no defaults. A literal null
 * for both needs an explicit type, since it matches both overloads.
 */
@Composable
fun FormTextFieldReadonly(
	modifier                  : Modifier = Modifier,
	text                      : String,
	title                     : String? = null,
    description               : String? = null,
    linkInteractionListener   : LinkInteractionListener,
) {

    // The safe calls keep a null title or description null instead of converting it. Both
    // conversions receive the same listener that is forwarded below.
    val titleAnnotedString = title?.toAnnotatedString(linkInteractionListener)
    val descriptionAnnotatedString = description?.toAnnotatedString(linkInteractionListener)

    FormTextFieldReadonly(
        modifier                  = modifier,
        text                      = text,
        title                     = titleAnnotedString,
        description               = descriptionAnnotatedString,
        linkInteractionListener   = linkInteractionListener
    )

}

/**
 * Callers that already hold styled text use this overload directly and skip the conversion.
 */
@Composable
fun FormTextFieldReadonly(
    modifier                  : Modifier = Modifier,
    text                      : String,
    title                     : AnnotatedString?,
    description               : AnnotatedString?,
    linkInteractionListener   : LinkInteractionListener,
) {

    RTTextBlock(
        modifier                  = modifier,
        text                      = text,
        title                     = title,
        description               = description,
        linkInteractionListener   = linkInteractionListener,
    )

}
