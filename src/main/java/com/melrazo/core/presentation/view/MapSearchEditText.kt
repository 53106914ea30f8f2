/*
 * A search field with a separate hint label above it. The hint and the starting text come from
 * HintedTextView attributes. Callers then replace the text and its TextWatcher through setText,
 * and updateTextState copies the stored hint and text into the field and the label.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewMapSearchEditTextBinding
import com.melrazo.core.presentation.extension.getCompatColor

class MapSearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewMapSearchEditTextBinding.inflate(LayoutInflater.from(context), this)

    @ColorInt
    private val colorBlack = context.getCompatColor(R.color.colorBlack)

    @ColorInt
    private val colorBlack60 = context.getCompatColor(R.color.colorBlack60)

    /**
     * These hold the last values given, but they reach the views only when updateTextState runs.
     */
    private var hint: CharSequence? = null
    private var text: String? = null

    private var textWatcher: TextWatcher? = null
    init {
        orientation = VERTICAL
        context.withStyledAttributes(attrs, R.styleable.HintedTextView, defStyleAttr) {
            hint = R.styleable.HintedTextView_hint.takeIf { hasValue(it) }?.let { getString(it) }
            text = R.styleable.HintedTextView_text.takeIf { hasValue(it) }?.let { getString(it) }
        }

        binding.viewHintedTextContent.setHintTextColor(colorBlack60)
        binding.viewHintedTextContent.setTextColor(colorBlack)
        updateTextState()
    }

    fun setText(text: String?, textWatcher: TextWatcher) {
        this.text = text
        val editText = binding.viewHintedTextContent
        // The old watcher is removed before the field text is set and the new watcher is added
        // only afterwards. Because of this, the programmatic setText inside updateTextState fires
        // neither watcher.
        this.textWatcher?.let { textWatcher ->
            editText.removeTextChangedListener(textWatcher)
        }
        // While the user is typing, the stored text is updated but the field is not rewritten, so
        // their input and cursor are left alone. The hint label's visibility is also not changed
        // in that case.
        if (!binding.viewHintedTextContent.isFocused) {
            updateTextState()
        }
        editText.addTextChangedListener(textWatcher)
        this.textWatcher = textWatcher
    }

    private fun updateTextState() {
        binding.viewHintedTextContent.hint = hint
        binding.viewHintedTextContent.setText(text)
        binding.viewHintedTextHint.text = hint
        // The hint label above is shown only when the text has a non-space character. Null, "" or
        // "   " all hide it.
        binding.viewHintedTextHint.isVisible = !text.isNullOrBlank()
    }
}
