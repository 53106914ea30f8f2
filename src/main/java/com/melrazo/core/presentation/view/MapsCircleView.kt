/*
 * Dims the whole view and cuts a transparent circle out of its centre. Each draw records where the
 * circle's centre and its rightmost point are. These coordinates stay 0 until the first onDraw
 * runs.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.getCompatColor
import kotlin.math.min

class MapsCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Equals 50 pixels, and onDraw doubles it again.
     */
    private val defaultPadding = 25.0f * 2
    var circleCenterX = 0.0f
        private set
    var circleCenterY = 0.0f
        private set
    var circleStartX = 0.0f
        private set
    var circleStartY = 0.0f
        private set
    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val backgroundPaint: Paint

    init {
        circlePaint.color = Color.TRANSPARENT
        // SRC_OUT with a fully transparent source makes every pixel inside the circle transparent,
        // which removes the dim fill drawn just before it.
        circlePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        backgroundPaint = Paint()
        backgroundPaint.color = context.getCompatColor(R.color.colorBlack20)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPaint(backgroundPaint)
        // The half side uses integer division before 100 is subtracted. For example, in a 600×800
        // view the radius is 300 − 100 = 200, with the centre at (300, 400). If the shorter side
        // is under 200 pixels, the radius is zero or less.
        val radius = min(width, height) / 2 - defaultPadding * 2.0f
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // In the 600×800 example, the start point is (500, 400), on the circle's right edge at the
        // same height as its centre.
        circleStartX = centerX + radius
        circleStartY = centerY
        circleCenterX = centerX
        circleCenterY = centerY
    }
}
