/*
 * A progress button for the map. It gives BaseProgressButton a background selector and a text
 * colour state list, and it draws its progress indicator in white.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.melrazo.core.R

class MapProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProgressButton(
    context,
    R.drawable.progress_map_button_filled_background_selector,
    R.color.color_states_map_progress_button_text,
    attrs,
    defStyleAttr
) {
    @ColorInt
    override val progressColor: Int = Color.WHITE
}
