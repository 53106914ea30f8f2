/*
 * Shows a success screen made of an image, a title, a description and a button, built from an
 * inflated layout. The init block applies only the image, title and description attributes that
 * are present in XML, so any attribute that is left out keeps the layout's own default.
 * setButtonClick wires the button through a ripple click extension.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewSuccessBinding
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class SuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Attached directly to this view, so the layout's children become its own.
     */
    private val binding: ViewSuccessBinding = ViewSuccessBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SuccessView, defStyleAttr, 0).apply {
            if (hasValue(R.styleable.SuccessView_success_view_image)) {
                // getDrawable can return null, so this uses the nullable setImage overload and not
                // the resource-id one.
                setImage(getDrawable(R.styleable.SuccessView_success_view_image))
            }
            if (hasValue(R.styleable.SuccessView_success_view_title)) {
                setTitle(getString(R.styleable.SuccessView_success_view_title))
            }
            if (hasValue(R.styleable.SuccessView_success_view_description)) {
                setDescription(getString(R.styleable.SuccessView_success_view_description))
            }
            recycle()
        }
    }

    fun setImage(@DrawableRes drawableResId: Int) {
        binding.viewSuccessImage.setImageResource(drawableResId)
    }

    fun setImage(drawable: Drawable?) {
        binding.viewSuccessImage.setImageDrawable(drawable)
    }

    fun setTitle(text: String?) {
        binding.viewSuccessTitle.text = text
    }

    fun setDescription(text: String?) {
        binding.viewSuccessDescription.text = text
    }

    /**
     * The action takes no arguments and replaces any handler the button had before.
     */
    fun setButtonClick(action: () -> Unit) {
        binding.viewSuccessButton.setOnRippleClickListener(action)
    }
}
