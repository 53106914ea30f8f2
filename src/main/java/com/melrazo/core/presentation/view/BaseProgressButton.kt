/*
 * Builds an abstract button from an inflated layout holding a background, a title, an image and a
 * progress indicator. Subclasses supply the background drawable, the title colour list and the
 * progress colour. The init block applies any XML attributes through the same public setters
 * callers use, then applies the constructor's resources and the indicator tint. Afterwards
 * setTitle, setImage and showProgress each change only the views they name, so the last call
 * decides what shows.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.melrazo.core.databinding.ViewBaseProgressButtonBinding
import com.melrazo.core.presentation.extension.getCompatColorStateList
import com.melrazo.core.presentation.extension.setDrawables

abstract class BaseProgressButton @JvmOverloads constructor(
    context: Context,
    @DrawableRes
    backgroundResId: Int,
    @ColorRes
    textColorStateListResId: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Declared above init because property initializers and init blocks run in source order, and
     * the setters called from init need the inflated binding.
     */
    protected val binding = ViewBaseProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        val a = context.obtainStyledAttributes(attrs, com.melrazo.core.R.styleable.BaseProgressButton, defStyleAttr, 0)

        if (a.hasValue(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_title)) {
            setTitle(a.getString(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_title))
        }

        if (a.hasValue(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_start_drawable)) {
            setStartDrawable(a.getDrawable(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_start_drawable))
        }

        if (a.hasValue(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_enabled)) {
            isEnabled = a.getBoolean(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_enabled, true)
        }

        // Read after the title, so when both attributes are set the image wins, because setImage
        // hides the title.
        if (a.hasValue(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_image)) {
            setImage(a.getDrawable(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_image))
        }

        if (a.hasValue(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_text_all_caps)) {
            setIsAllCaps(a.getBoolean(com.melrazo.core.R.styleable.BaseProgressButton_progress_button_text_all_caps, true))
        }

        a.recycle()

        with(binding) {
            progressButtonBackground.setBackgroundResource(backgroundResId)
            progressButtonTitle.setTextColor(context.getCompatColorStateList(textColorStateListResId))

            // SRC_ATOP paints the tint only over the indicator's opaque pixels, so its shape stays
            // the same while its colour becomes the subclass's.
            progressButtonProgress.indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
            progressButtonProgress.indeterminateTintList = ColorStateList.valueOf(progressColor)
        }
    }

    /**
     * Called from the base init block, which runs before the subclass's own property initializers.
     * An implementation should therefore return a value that does not depend on subclass state.
     */
    abstract val progressColor: Int

    /**
     * Passes the state on to the background and title so that their state-based drawables and
     * colour lists follow the whole button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.progressButtonBackground.isEnabled = enabled
        binding.progressButtonTitle.isEnabled = enabled
    }

    fun setTitle(@StringRes resId: Int) {
        binding.apply {
            progressButtonTitle.visibility = View.VISIBLE

            progressButtonTitle.setText(resId)
        }
    }

    fun setTitle(title: String?) {
        binding.apply {
            progressButtonTitle.visibility = View.VISIBLE
            progressButtonTitle.text = title
        }
    }

    fun setIsAllCaps(isAllCaps: Boolean) {
        binding.apply {
            progressButtonTitle.isAllCaps = isAllCaps
        }
    }

    fun setStartDrawable(startDrawable: Drawable?) {
        binding.apply {
            progressButtonTitle.setDrawables(start = startDrawable)
        }
    }

    /**
     * Swaps only the title and the progress indicator. The image view keeps its visibility, and
     * showProgress(false) makes the title visible again even after setImage hid it.
     */
    fun showProgress(showProgress: Boolean) {
        binding.apply {
            progressButtonTitle.visibility = if (!showProgress) View.VISIBLE else View.GONE
            progressButtonProgress.visibility = if (!showProgress) View.GONE else View.VISIBLE
        }
    }

    fun setImage(@DrawableRes resId: Int) {
        binding.apply {
            progressButtonTitle.visibility = View.GONE
            progressButtonImage.visibility = View.VISIBLE
            progressButtonImage.setImageResource(resId)
        }
    }

    fun setImage(drawable: Drawable?) {
        binding.apply {
            progressButtonTitle.visibility = View.GONE
            progressButtonImage.visibility = View.VISIBLE
            progressButtonImage.setImageDrawable(drawable)
        }
    }
}
