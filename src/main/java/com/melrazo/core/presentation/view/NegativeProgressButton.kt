/*
 * Progress button variant that only hands BaseProgressButton the negative background and text
 * colour selectors and overrides the progress colour.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.melrazo.core.R

class NegativeProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseProgressButton(
    context,
    R.drawable.progress_button_negative_background_selector,
    R.color.progress_button_negative_text_selector,
    attrs,
    defStyleAttr,
) {

    /**
     * Fixed opaque white, not read from the theme or resources.
     */
    override val progressColor: Int = Color.WHITE

}
