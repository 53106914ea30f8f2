/*
 * Draws hour labels over a RecyclerView. Each visible child gets an "HH:00" label at its top-left,
 * with the hour taken from its adapter position, and the adapter's last item also gets the
 * following hour at its bottom edge. The paint and the vertical text offset are built once, on the
 * first onDrawOver, from the parent's context and reused on every later pass.
 */
package com.melrazo.core.presentation.adapter.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.extension.getDp
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.getCompatFont

class InterviewItemDecoration: RecyclerView.ItemDecoration() {

    companion object {
        private const val LABEL_HOUR_FORMAT = "%02d:00"
    }

    /**
     * Horizontal inset of every label from the child's decorated left edge.
     */
    private val margin16dp = getDp(sizeDp = 16)

    /**
     * Set once on the first draw and then used as the "already configured" flag, so the paint is
     * never rebuilt even if the decoration is attached to another RecyclerView.
     */
    private var context: Context? = null
    private var labelHourPaint: Paint? = null
    /**
     * Added to a child's top or bottom edge to place the text baseline: half the text size minus
     * 5, so a 28px text size gives an offset of 9.
     */
    private var marginTopInDp: Float = 0F

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        configureContent(parent)

        // Restoring in finally puts the canvas back to its saved state even if drawing throws, so
        // later decorations draw on an unchanged canvas.
        val saveCount = canvas.save()
        try {
            drawHoursText(canvas, parent)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    // Builds the label paint once, on the first draw pass
    private fun configureContent(parent: RecyclerView) {
        if (this.context == null) {
            this.context = parent.context

            val paint = Paint().apply {
                isAntiAlias = true
                textSize = parent.context.resources.getDimensionPixelSize(R.dimen.medium_text_size).toFloat()
                color = parent.context.getCompatColor(R.color.additionTextColor)
                typeface = parent.context.getCompatFont(R.font.montserrat_medium)
            }

            val marginTop = 5F

            marginTopInDp = (paint.textSize / 2F) - marginTop

            labelHourPaint = paint
        }
    }

    private fun drawHoursText(
        canvas: Canvas,
        parent: RecyclerView
    ) {
        val bounds = Rect()
        val childCount = parent.childCount
        // Falls back to -1 when no adapter is set, so the last-item check below never matches.
        val lastItemPosition = parent.adapter?.itemCount ?: -1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)

            // The bounds include item decorations and margins, so labels line up with the full
            // slot of each row and not only the child view.
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Only null before configureContent has run, and onDrawOver always calls
            // configureContent first.
            labelHourPaint?.let { labelHourPaint ->
                canvas.drawText(
                    LABEL_HOUR_FORMAT.format(childPosition),
                    bounds.left.toFloat() + margin16dp,
                    bounds.top + marginTopInDp,
                    labelHourPaint
                )

                // For example, with 24 items the child at position 23 also gets "24:00" on its
                // bottom edge, closing the last hour slot.
                if (lastItemPosition == childPosition + 1) {
                    canvas.drawText(
                        LABEL_HOUR_FORMAT.format(childPosition + 1),
                        bounds.left.toFloat() + margin16dp,
                        bounds.bottom + marginTopInDp,
                        labelHourPaint
                    )
                }
            }
        }
    }
}
