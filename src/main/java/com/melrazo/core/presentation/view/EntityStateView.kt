/*
 * A text view that takes its text, text color and background from the resource ids carried by an
 * EntityState.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.presentation.extension.getColor

class EntityStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Each call overwrites all three values, so states can be switched freely.
     */
    fun setState(state: EntityState) {
        setText(state.textResId)
        setTextColor(getColor(state.textColorResId))
        setBackgroundResource(state.backgroundResId)
    }
}
