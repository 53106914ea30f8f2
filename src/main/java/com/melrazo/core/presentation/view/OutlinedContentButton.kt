/*
 * Content button variant that passes the outlined background selector and the primary colour
 * resource to BaseContentButton, while attrs has no default value here.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.melrazo.core.R

class OutlinedContentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : BaseContentButton(
    context,
    R.drawable.progress_button_outlined_background_selector,
    R.color.colorPrimary,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
)
