/*
 * Adds no behavior to BaseContentButton; it only fixes the filled background selector and white
 * text. Because attrs has no default, there is no Context-only constructor.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.melrazo.core.R

class FilledContentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseContentButton(
    context = context,
    backgroundResId = R.drawable.progress_button_filled_background_selector,
    textColorResId = R.color.colorWhite,
    attrs = attrs,
    defStyleAttr = defStyleAttr
)
