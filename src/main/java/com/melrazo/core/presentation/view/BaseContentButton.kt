/*
 * Lays out a framed button with a title and optional start icon, where each concrete subclass
 * fixes the background drawable and the enabled and disabled title colors through the constructor.
 * XML can add a title, a start drawable and an enabled flag, which init applies through the public
 * setters before it sets the background and colors.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewBaseContentButtonBinding
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setDrawables

abstract class BaseContentButton @JvmOverloads constructor(context: Context,
                                 @DrawableRes backgroundResId: Int,
                                 @ColorRes textColorResId: Int,
                                 @ColorRes disabledTextColorResId: Int = R.color.colorBlack30,
                                 attrs: AttributeSet? = null,
                                 defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true before init, so the setters called there find their views.
     */
    private val binding = ViewBaseContentButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Extract XML attrs and setup View
        with(context.obtainStyledAttributes(attrs, R.styleable.BaseContentButton, defStyleAttr, 0)) {
            // Title
            if (hasValue(R.styleable.BaseContentButton_content_button_title)) {
                setTitle(getString(R.styleable.BaseContentButton_content_button_title))
            }
            // Start Image - Icon
            if (hasValue(R.styleable.BaseContentButton_content_button_start_drawable)) {
                setStartDrawable(getDrawable(R.styleable.BaseContentButton_content_button_start_drawable))
            }
            // Enable
            if (hasValue(R.styleable.BaseContentButton_content_button_enabled)) {
                // enabled is applied only when the attribute exists, keeping the view's default
                // otherwise.
                isEnabled = getBoolean(R.styleable.BaseContentButton_content_button_enabled, true)
            }
            recycle()
        }

        // Setup content
        binding.contentButtonBackground.setBackgroundResource(backgroundResId)
        // States are matched in order: an enabled title takes textColorResId and a disabled one
        // takes disabledTextColorResId.
        binding.contentButtonTitle.setTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
            intArrayOf(context.getCompatColor(textColorResId), context.getCompatColor(disabledTextColorResId))
        ))
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabled state is pushed to the background and title so their state-based drawables and
        // colors follow the button.
        super.setEnabled(enabled)

        binding.contentButtonBackground.isEnabled = enabled
        binding.contentButtonTitle.isEnabled = enabled
    }

    // Title
    fun setTitle(title: String?) {
        binding.contentButtonTitle.text = title
    }

    // Start Drawable
    fun setStartDrawable(drawable: Drawable?) {
        binding.contentButtonTitle.let {
            // Only the start drawable is passed to the title's setDrawables.
            it.setDrawables(drawable)
        }
    }
}
