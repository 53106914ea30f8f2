/*
 * Vertical text field that shows a value together with a separate hint label or, when the value is
 * empty, shows the hint itself in the content line in a dimmer color. Both the hint and text
 * setters lead into updateTextState, and the XML attributes are applied through those same setters
 * in init.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewHintedTextBinding
import com.melrazo.core.presentation.extension.getCompatColor

class HintedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewHintedTextBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Colors are resolved at construction and declared before init, so they are ready when init's
     * setters call updateTextState.
     */
    private val colorBlack: Int = context.getCompatColor(R.color.colorBlack)

    private val colorBlack60: Int = context.getCompatColor(R.color.colorBlack60)

    var hint: CharSequence? = null
        set(value) {
            field = value
            updateTextState()
        }
    @JvmName("setHintValue") fun setHint(value: CharSequence?) { hint = value }

    var text: String? = null
        set(value) {
            field = value
            updateTextState()
        }
    @JvmName("setTextValue") fun setText(value: String?) { text = value }

    init {
        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, R.styleable.HintedTextView, defStyleAttr, 0).apply {
            // Each assignment re-renders, and text is applied after hint, so the final state
            // reflects both attributes.
            hint = R.styleable.HintedTextView_hint
                .takeIf { hasValue(it) }
                ?.let { getString(it) }
            text = R.styleable.HintedTextView_text
                .takeIf { hasValue(it) }
                ?.let { getString(it) }
            recycle()
        }
    }

    private fun updateTextState() {
        // Whitespace-only text counts as empty: text "  " puts the hint in the content line with
        // colorBlack60 and hides the hint label.
        if (!text.isNullOrBlank()) {
            binding.viewHintedTextContent.text = text
            binding.viewHintedTextContent.setTextColor(colorBlack)
            binding.viewHintedTextHint.isVisible = true
            binding.viewHintedTextHint.text = hint
        } else {
            binding.viewHintedTextContent.text = hint
            binding.viewHintedTextContent.setTextColor(colorBlack60)
            binding.viewHintedTextHint.isVisible = false
        }
    }
}
