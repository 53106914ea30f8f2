/*
 * Gives BaseProgressButton the filled background and text color selectors, and overrides its
 * progress color with white, presumably so the indicator shows against the filled background.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.melrazo.core.R

class FilledProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProgressButton(
    context = context,
    backgroundResId = R.drawable.progress_button_filled_background_selector,
    textColorStateListResId = R.color.progress_button_filled_text_selector,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {
    override val progressColor: Int = Color.WHITE
}
