/*
 * Builds a horizontal item made of an image and a label. The image and text can come from XML
 * attributes, and callers can change them later. The image can be set from a drawable resource or
 * loaded from a URL with a placeholder.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.withStyledAttributes
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewItemButtonBinding
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.loadImage

class ItemButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewItemButtonBinding.inflate(context.getLayoutInflater(), this, true)

    /**
     * The getter reads the label itself, so it always returns what is currently shown, whatever
     * value was last stored in the backing field.
     */
    var text: CharSequence? = null
        get() = binding.label.text
        set(value) {
            field = value
            binding.label.text = value
        }
    @JvmName("setTextValue") fun setText(value: CharSequence?) { text = value }

    init {
        // If android:src is missing, the image is set with resource id 0. If android:text is
        // missing, text becomes null instead of an empty value.
        context.withStyledAttributes(attrs, R.styleable.ItemButton, defStyleAttr) {
            setImage(getResourceId(R.styleable.ItemButton_android_src, 0))
            text = R.styleable.ItemButton_android_text.takeIf { hasValue(it) }?.let { getText(it) }
        }

        // Only in the layout preview, and only when no text was given, the label shows "Text" so
        // the item stays visible in the design view.
        if (isInEditMode) {
            if (text.isNullOrEmpty()) {
                text = "Text"
            }
        }
    }

    fun setImage(@DrawableRes drawableResId: Int) {
        binding.image.setImageResource(drawableResId)
    }

    fun loadImage(imageUrl: String?, placeholderResId: Int, circleCrop: Boolean = false) {
        this.binding.image.loadImage(imageUrl, placeholderResId, circleCrop)
    }
}
