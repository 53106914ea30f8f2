/*
 * Outlined progress button that hands BaseProgressButton the outlined background and text colour
 * selectors and draws progress in the primary colour.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.getCompatColor

class OutlinedProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseProgressButton(
    context,
    R.drawable.progress_button_outlined_background_selector,
    R.color.progress_button_outlined_text_selector,
    attrs,
    defStyleAttr,
) {

    /**
     * Resolved once from the context during construction and then kept fixed as a val.
     */
    override val progressColor: Int = context.getCompatColor(R.color.colorPrimary)

}
