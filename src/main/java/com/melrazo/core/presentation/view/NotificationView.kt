/*
 * Notification strip that inflates its own layout and exposes the label's text, which can come
 * from android:text in XML, be built in code from a SpannableStringBuilder, or get clickable
 * fragments.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewNotificationBinding
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setClickableTexts

class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the layout is inflated and attached before the init block writes
     * text.
     */
    private val binding = ViewNotificationBinding.inflate(
        context.getLayoutInflater(),
        this,
        true,
    )

    /**
     * There is no backing field, so every read and write goes straight to the label.
     */
    var text: CharSequence?
        get() = binding.labelText.text
        set(value) {
            binding.labelText.text = value
        }
    @JvmName("setTextValue") fun setText(value: CharSequence?) { text = value }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NotificationView, defStyleAttr, 0)
            .apply {
                text = getText(R.styleable.NotificationView_android_text)

                recycle()
            }
        if (isInEditMode) {
            // The placeholder shows only in the layout preview, and only when XML gave no text.
            if (text.isNullOrEmpty()) {
                text = "Текст уведомления"
            }
        }
    }

    fun setup(builder: (SpannableStringBuilder) -> CharSequence) {
        // Each call gives the builder a new, empty SpannableStringBuilder, and whatever it returns
        // becomes the text.
        text = builder(SpannableStringBuilder())
    }

    fun setClickableTexts(actions: Map<String, () -> Unit>) {
        binding.labelText.setClickableTexts(actions = actions)
    }

}
