/*
 * These helpers turn an HTML string into an AnnotatedString whose links call the given listener.
 * They drop the trailing whitespace the conversion leaves, and one of them also appends a red
 * required-field star.
 */
package com.melrazo.compose.design.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import be.digitalia.compose.htmlconverter.htmlToAnnotatedString
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.textStyle12sp500w

/**
 * toSpanStyle keeps only the character-level attributes of the 12 sp style, which is what
 * withStyle applies to a span.
 */
private val titleStarStyle: SpanStyle = textStyle12sp500w.toSpanStyle().copy(color = RTColors.error)

fun String.textWithStar(linkInteractionListener: LinkInteractionListener): AnnotatedString =
    buildAnnotatedString {
        append(this@textWithStar.toAnnotatedString(linkInteractionListener))
        // The leading space separates the star from the label. Only these two characters get the
        // error color.
        withStyle(titleStarStyle) { append(" *") }
    }

fun String.toAnnotatedString(linkInteractionListener: LinkInteractionListener): AnnotatedString =
    buildAnnotatedString {
        val converted = htmlToAnnotatedString(
            html = this@toAnnotatedString,
            linkInteractionListener = linkInteractionListener
        )
        // 改行対応
        val convertedText = converted.text.trimEnd()
        // For example, converted text of length 7 that ends in two newlines trims to length 5.
        // subSequence(0, 5) then keeps the styles and links inside that range and drops the
        // trailing breaks; otherwise the whole result is appended.
        if (convertedText.length < converted.text.length) {
            append(converted.subSequence(0, convertedText.length))
        } else {
            append(converted)
        }
    }
