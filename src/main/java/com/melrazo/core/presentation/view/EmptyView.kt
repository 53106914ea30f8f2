/*
 * A placeholder block with an image, a title, a description and a button, configured from XML
 * attributes at construction and through setters afterwards. The init block applies every
 * attribute through the same public setters, so XML and code follow the same visibility rules.
 * Placeholder strings are filled in only inside the layout editor.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewEmptyBinding
import com.melrazo.core.presentation.extension.getCompatDrawable
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewEmptyBinding.inflate(context.layoutInflater, this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0).apply {

            // getDrawable gives null when the attribute is absent, and setImage then hides the
            // image view.
            setImage(getDrawable(R.styleable.EmptyView_empty_view_image))
            setTitle(getText(R.styleable.EmptyView_empty_view_title))
            setDescription(getText(R.styleable.EmptyView_empty_view_description))
            // The button stays hidden when the attribute is absent.
            showButton(getBoolean(R.styleable.EmptyView_empty_view_show_button, false))
            setButtonTitle(getString(R.styleable.EmptyView_empty_view_button_title))

            recycle()
        }

        if (isInEditMode) {
            // Placeholders replace only texts that the XML left empty, so preview attributes still
            // take precedence.
            if (binding.viewEmptyTitle.text.isNullOrEmpty()) {
                setTitle(R.string.fragment_cv_list_empty_title)
            }

            if (binding.viewEmptyDescription.text.isNullOrEmpty()) {
                setDescription(R.string.fragment_cv_list_empty_description_0)
            }
        }
    }

    /**
     * Resolves the resource through getCompatDrawable and reuses the drawable overload, so the
     * same null-hides rule applies.
     */
    fun setImage(@DrawableRes drawableResId: Int) = setImage(context.getCompatDrawable(drawableResId))

    fun setImage(drawable: Drawable?) {
        binding.viewEmptyImage.run {
            visibility = when (drawable) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            setImageDrawable(drawable)
        }
    }

    /**
     * Unlike the description, the title goes through plain setText, so a null title leaves an
     * empty text view whose visibility is unchanged.
     */
    fun setTitle(text: CharSequence?) = binding.viewEmptyTitle.setText(text)

    fun setTitle(@StringRes textResId: Int) = setTitle(context.getString(textResId))

    fun setDescription(text: CharSequence?) = binding.viewEmptyDescription.setTextOrMakeGone(text)

    fun setDescription(@StringRes textResId: Int) = setDescription(context.getString(textResId))

    fun showButton(show: Boolean) { binding.viewEmptyButton.visibility = if (show) View.VISIBLE else View.GONE }

    fun setButtonTitle(text: String?) = binding.viewEmptyButton.setTitle(text)

    fun setButtonTitle(@StringRes textResId: Int) = binding.viewEmptyButton.setTitle(textResId)

    fun setButtonClick(action: () -> Unit) = binding.viewEmptyButton.setOnSingleClickListener { action() }
}
