/*
 * Extends link movement so a tapped ClickableSpan shows a ripple shaped like the span's text. On
 * press, the span's selection outline becomes a rounded shape that is wrapped in a RippleDrawable
 * and layered over the view's background. On release the span is clicked, and after delays the
 * ripple leaves its pressed state and the extra layer is dropped. The main-thread handler holds
 * these pending removals, and clean cancels them.
 */
package com.melrazo.core.presentation.util.method

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

public class LinkRippleMovementMethod(
    private val rippleColor: Int,
    private val cornerRadiusInPx: Float = 8f
) : LinkMovementMethod() {
    /**
     * Non-null while the ripple layer is on the widget background; the delayed removal clears it.
     */
    private var rippleDrawable: RippleDrawable? = null

    private val handler = Handler(Looper.getMainLooper())

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.action
        val span = findClickableSpan(widget, buffer, event)

        // Every event over a span is consumed, moves included; anywhere else the ripple is
        // dismissed and false is returned.
        if (span != null) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    setupRoundedRipple(widget, buffer, span, event)
                }

                MotionEvent.ACTION_UP -> {
                    span.onClick(widget)
                    // The ripple leaves its pressed state 200 ms after the click, and the layer
                    // goes 150 ms later, about 350 ms in total.
                    handler.postDelayed({
                        removeRipple(widget)
                    }, REMOVE_RIPPLE_DELAY_IN_MILLIS)
                }

                MotionEvent.ACTION_CANCEL -> removeRipple(widget)
            }
            return true
        } else {
            removeRipple(widget)
        }
        return false
    }

    /**
     * Cancels every delayed callback still queued on the handler, so none of them runs against the
     * widget afterwards.
     */
    public fun clean() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun findClickableSpan(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): ClickableSpan? {
        // View coordinates are shifted by padding and scroll into layout space, then mapped to a
        // line and a character offset. A TextView with no layout yet yields null.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

        val layout = widget.layout ?: return null
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = buffer.getSpans(off, off, ClickableSpan::class.java)

        return spans.firstOrNull()
    }

    private fun setupRoundedRipple(
        widget: TextView,
        buffer: Spannable,
        span: ClickableSpan,
        event: MotionEvent
    ) {
        val start = buffer.getSpanStart(span)
        val end = buffer.getSpanEnd(span)

        val path = Path()
        // The selection path may hold several rectangles for a wrapped link. Translating it by the
        // padding moves it into view coordinates to match the ripple bounds.
        widget.layout.getSelectionPath(start, end, path)
        val matrix = Matrix()
        matrix.setTranslate(widget.totalPaddingLeft.toFloat(), widget.totalPaddingTop.toFloat())
        path.transform(matrix)
        val rect = Path().apply {
            op(path, Path.Op.UNION)
        }
        val pathShape = PathShape(rect, widget.width.toFloat(), widget.height.toFloat())
        val shapeDrawable = ShapeDrawable(pathShape)

        // The shape acts as the ripple mask, so only its coverage matters. The round-join stroke
        // and CornerPathEffect round its corners by cornerRadiusInPx.
        shapeDrawable.paint.apply {
            color = Color.BLACK
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = cornerRadiusInPx
            strokeJoin = Paint.Join.ROUND
            pathEffect = CornerPathEffect(cornerRadiusInPx)
        }

        // The background is wrapped only when no ripple layer exists. Otherwise the new
        // shapeDrawable goes unused and the existing ripple is pressed again.
        if (rippleDrawable == null) {
            rippleDrawable = RippleDrawable(
                ColorStateList.valueOf(rippleColor), null, shapeDrawable
            )

            val existingBackground = widget.background ?: ColorDrawable(Color.TRANSPARENT)
            val combinedDrawable =
                LayerDrawable(arrayOf(existingBackground, rippleDrawable!!))

            widget.background = combinedDrawable
        }

        rippleDrawable?.apply {
            bounds = Rect(0, 0, widget.width, widget.height)
            setHotspot(event.x, event.y)
            setState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
        }
    }

    private fun removeRipple(widget: TextView) {
        rippleDrawable?.let { ripple ->
            ripple.setState(intArrayOf(android.R.attr.state_enabled))

            handler.postDelayed({
                val currentBackground = widget.background
                if (currentBackground is LayerDrawable && currentBackground.numberOfLayers > 1 &&
                    currentBackground.getDrawable(1) === ripple
                ) {
                    widget.background = currentBackground.getDrawable(0)
                }
                if (rippleDrawable === ripple) rippleDrawable = null
            }, REMOVE_LAYER_DELAY_IN_MILLIS)
        }
    }

    companion object {
        private const val REMOVE_RIPPLE_DELAY_IN_MILLIS = 200L
        private const val REMOVE_LAYER_DELAY_IN_MILLIS = 150L
    }
}
