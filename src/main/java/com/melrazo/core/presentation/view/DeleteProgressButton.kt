/*
 * A progress button that hands BaseProgressButton the delete background and text selectors, and
 * reports the negative color for its progress indicator.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.getCompatColor

/**
 * Delete progress button.
 * @property progressColor Color.
 */
class DeleteProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProgressButton(
    context,
    R.drawable.progress_button_delete_background_selector,
    R.color.progress_button_delete_text_selector,
    attrs,
    defStyleAttr
) {

    /**
     * Resolved once, from the constructing context.
     */
    override val progressColor: Int = context.getCompatColor(R.color.colorNegative)
}
