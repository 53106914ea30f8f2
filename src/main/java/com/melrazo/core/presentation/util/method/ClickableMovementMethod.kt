/*
 * Lets a TextView react to taps on ClickableSpan text. A press highlights the span under the
 * finger by selecting its range, and a release over a span fires its onClick. Touches outside any
 * span clear the selection and are reported as unhandled, and other actions such as moves are
 * ignored.
 */
package com.melrazo.core.presentation.util.method

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

public class ClickableMovementMethod : BaseMovementMethod() {
    override fun initialize(widget: TextView?, text: Spannable?) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Touch coordinates are converted into layout coordinates by subtracting padding and
            // adding scroll, so the hit test matches text that has scrolled.
            var x = event.x
            var y = event.y
            x -= widget.totalPaddingLeft.toFloat()
            y -= widget.totalPaddingTop.toFloat()
            x += widget.scrollX.toFloat()
            y += widget.scrollY.toFloat()
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val spans: Array<ClickableSpan> = text.getSpans(
                off, off,
                ClickableSpan::class.java
            )
            if (spans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // When several spans overlap the offset, only the first one is used.
                    spans[0].onClick(widget)
                } else {
                    Selection.setSelection(
                        text,
                        text.getSpanStart(spans[0]),
                        text.getSpanEnd(spans[0])
                    )
                }
                return true
            } else {
                Selection.removeSelection(text)
            }
        }
        return false
    }
}
