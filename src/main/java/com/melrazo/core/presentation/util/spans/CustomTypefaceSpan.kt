/*
 * Draws and measures the spanned text with the given typeface, such as a font loaded from the
 * app's resources, which TypefaceSpan cannot take before API 28.
 */
package com.melrazo.core.presentation.util.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
