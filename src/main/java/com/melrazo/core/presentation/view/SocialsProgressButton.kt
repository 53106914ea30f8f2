/*
 * Configures BaseProgressButton with the socials background and text color selectors through the
 * base constructor, and fixes progressColor to opaque black.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.melrazo.core.R

class SocialsProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProgressButton(
    context,
    R.drawable.progress_button_socials_background_selector,
    R.color.progress_button_socials_text_selector,
    attrs,
    defStyleAttr
) {

    override val progressColor: Int = Color.BLACK
}
