/*
 * Kotlin extension functions for TextView that toggle a collapsed or expanded line limit, set
 * compound drawables, hide the view when its text is empty, style or strip asterisks through
 * TextHelper, find selection, word and line bounds in editable text, and attach click actions to
 * substrings. The bound helpers cast editableText to Spanned, so they need a view that holds
 * editable text. The clickable helpers turn the text into a SpannableString and assign it back, so
 * they should run after the final text is set.
 */
package com.melrazo.core.presentation.extension

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.melrazo.core.presentation.util.TextHelper
import com.melrazo.core.presentation.util.method.ClickableMovementMethod
import com.melrazo.core.presentation.util.spans.CustomClickableSpan
import com.melrazo.core.presentation.util.spans.MarkdownUnderlineSpan

/**
 * The property name ObjectAnimator animates; it finds the setter by this name, which here is
 * setMaxLines.
 */
private const val MAX_LINES_PROPERTY = "maxLines"

fun TextView.collapseExpand(maxLineCount: Int) {
    // The limit toggles: with maxLineCount 3 and maxLines 3 the text expands to Int.MAX_VALUE
    // without ellipsis, and any other value collapses it to 3 with an end ellipsis.
    if (maxLines == maxLineCount) {
        ellipsize = null
        maxLines = Int.MAX_VALUE
    } else {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = maxLineCount
    }

    // The animation runs for 200 ms toward the maxLines value just assigned.
    ObjectAnimator.ofInt(this, MAX_LINES_PROPERTY, maxLines)
        .setDuration(200)
        .start()
}

fun TextView.setDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.setDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.setTextOrMakeGone(text: CharSequence?) {
    // Null or empty text sets GONE, so the view takes no layout space, but the text is still
    // assigned.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    this.text = text
}

fun TextView.paintAsterisk() {
    // toString() drops any spans before TextHelper rebuilds the text in the current text color.
    text = TextHelper.paintAsterisk(context, text.toString(), currentTextColor)
}

fun TextView.removeAsterisk() {
    text = TextHelper.removeAsterisk(text.toString())
}

fun TextView.getSelectionOrWordStart(): Int {
    return if (selectionStart == selectionEnd) {
        // With no selection, this takes the first UnderlineSpan between 0 and the cursor that is
        // not a MarkdownUnderlineSpan and returns that span's start.
        val wordStart = (editableText as Spanned)
            .getSpans(0, selectionEnd, UnderlineSpan::class.java)
            .dropWhile { it is MarkdownUnderlineSpan }
            .firstOrNull()
            ?.let { editableText.getSpanStart(it) }
        // A span start below 0, like a missing span, falls back to the plain selection start.
        if (wordStart != null && wordStart >= 0) {
            wordStart
        } else {
            selectionStart
        }
    } else {
        selectionStart
    }
}

fun TextView.getSelectionOrWordEnd(): Int {
    // The whole text is searched for a word span only when the selection starts at 0; otherwise
    // selectionEnd is returned as is.
    return if (selectionStart == 0) {
        val end = (editableText as Spanned)
            .getSpans(0, editableText.length, UnderlineSpan::class.java)
            .dropWhile { it is MarkdownUnderlineSpan }
            .firstOrNull()
            ?.let { editableText.getSpanEnd(it) }
        if (end != null && end >= 0) {
            end
        } else {
            selectionEnd
        }
    } else {
        selectionEnd
    }
}

/**
 * Returns the index of the first char of the line holding the cursor, or the selection start if text is selected
 */
fun TextView.getStartedLine(): Int {
    return if (selectionStart == selectionEnd) {
        // For "ab\ncd" with the cursor at 4, the previous '\n' is at 2, so the result is 3; with
        // the cursor at 0 nothing is found and the result is 0.
        val startLine = (editableText.lastIndexOf('\n', selectionEnd - 1)).takeIf { it >= 0 }?.let { it + 1 } ?: 0
        startLine
    } else {
        selectionStart
    }
}

fun TextView.getEndLine(): Int {
    return if (selectionStart == selectionEnd) {
        // For "ab\ncd" with the cursor at 1, the result is 2, which is the newline's index, so the
        // newline is excluded; on the last line it is the text length, 5.
        val endLine = editableText.indexOf('\n', selectionStart).takeIf { it >= 0 } ?: editableText.length
        endLine
    } else {
        selectionEnd
    }
}

fun TextView.setClickableTexts(
    fullText: CharSequence = text,
    actions: Map<String, () -> Unit>
) {
    movementMethod = ClickableMovementMethod()
    val clickableText = SpannableString.valueOf(fullText)
    // Each key is spanned only at its first occurrence; map is used here only for this side
    // effect.
    actions.map { (key, value) ->
        val clickableSpan = CustomClickableSpan(value)
        val startIndexOfLink = fullText.indexOf(key)
        if (startIndexOfLink < 0) return@map
        // INCLUSIVE_INCLUSIVE lets text typed at either edge of the span become part of it.
        clickableText.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + key.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    text = clickableText
}

fun TextView.setClickableText(
    fullText: CharSequence = text,
    clickableText: String,
    onClick: () -> Unit
) {
    movementMethod = ClickableMovementMethod()
    val startIndexOfLink = fullText.indexOf(clickableText)
    val endIndexOfLink = startIndexOfLink + clickableText.length
    val clickableSpan = CustomClickableSpan(onClick)
    val spannableString = SpannableString.valueOf(fullText)
    if (startIndexOfLink >= 0) spannableString.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    text = spannableString
}

fun TextView.setCompatTextAppearance(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

/**
 * lineHeight is read in the given unit, so 20f by default means 20dp.
 */
fun TextView.setCompatLineHeight(lineHeight: Float, unit: Int = TypedValue.COMPLEX_UNIT_DIP) {
    TextViewCompat.setLineHeight(this, unit, lineHeight)
}
