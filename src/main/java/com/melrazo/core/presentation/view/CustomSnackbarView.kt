/*
 * A snackbar content view that inflates a title and message layout into itself and keeps both
 * texts in properties whose setters push each value straight into the bound text views. The init
 * block reads the starting texts from XML attributes. The ContentViewCallback animation hooks are
 * left empty.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewCustomSnackbarBinding
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class CustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyle, defStyleRes), ContentViewCallback {

    /**
     * Declared before the properties and the init block so that it already exists when the title
     * and message setters run during construction.
     */
    private val binding: ViewCustomSnackbarBinding =
        ViewCustomSnackbarBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.setTextOrMakeGone(value)
        }
    @JvmName("setTitleValue") fun setTitle(value: CharSequence?) { title = value }
    var message: CharSequence? = null
        set(value) {
            field = value
            binding.message.setTextOrMakeGone(value)
        }
    @JvmName("setMessageValue") fun setMessage(value: CharSequence?) { message = value }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSnackbarView,
            defStyle, 0
        ).apply {
            // hasValue turns an absent attribute into null; for example, with no title attribute,
            // null is what reaches setTextOrMakeGone.
            title = if (hasValue(R.styleable.CustomSnackbarView_custom_snackbar_view_title)) {
                getString(R.styleable.CustomSnackbarView_custom_snackbar_view_title)
            } else {
                null
            }
            message = if (hasValue(R.styleable.CustomSnackbarView_custom_snackbar_view_message)) {
                getString(R.styleable.CustomSnackbarView_custom_snackbar_view_message)
            } else {
                null
            }
            recycle()
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
