/*
 * Adds the given space in pixels below the last line of the spanned paragraph, so the text that
 * follows it starts lower.
 */
package com.melrazo.core.presentation.util.spans

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import androidx.annotation.Px

class ParagraphSpacingSpan(@Px private val spacingInPx: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Only the line that ends the span grows; a trailing line break belongs to that line.
        val spanEnd = (text as? Spanned)?.getSpanEnd(this) ?: return
        if (end == spanEnd || end == spanEnd + 1 && text.getOrNull(spanEnd) == '\n') {
            fm.descent += spacingInPx
            fm.bottom += spacingInPx
        }
    }
}
