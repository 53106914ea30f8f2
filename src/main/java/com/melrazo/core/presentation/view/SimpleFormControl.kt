/*
 * Inflates a title row with an optional trailing more icon into this layout, then applies the
 * title, icon and more-icon flag from XML attributes during init. The more icon's visibility is
 * tied to clickability. setOnClickListener overwrites whatever the XML flag set, so afterwards the
 * icon appears exactly when a listener is attached.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.databinding.LayoutSimpleControlBinding
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setDrawables

class SimpleFormControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = LayoutSimpleControlBinding.inflate(context.layoutInflater, this, true)

    /**
     * Derived from the icon view itself rather than a stored field, so an INVISIBLE icon also
     * reads as false.
     */
    var isMoreIconVisible: Boolean
        get() = binding.simpleControlMoreIcon.visibility == VISIBLE
        set(value) {
            binding.simpleControlMoreIcon.visibility = if (value) VISIBLE else GONE
        }

    init {
        // Set the attributes from the resources.
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.SimpleFormControl, defStyleAttr, 0
        )

        setTitle(styledAttributes.getString(R.styleable.SimpleFormControl_s_title))
        setIcon(styledAttributes.getResourceId(R.styleable.SimpleFormControl_s_icon, 0))
        // An absent attribute means hidden, and any later setOnClickListener call replaces this
        // value.
        isMoreIconVisible = styledAttributes.getBoolean(R.styleable.SimpleFormControl_s_show_more_icon, false)

        styledAttributes.recycle()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)

        // A null listener clears clickability and hides the icon; for example,
        // setOnClickListener(null) after s_show_more_icon=true leaves the icon GONE.
        isClickable = listener != null
        isMoreIconVisible = isClickable
    }

    fun setTitle(text: CharSequence?) {
        binding.simpleControlTitle.text = text
    }

    fun setTitle(@StringRes textResId: Int) {
        binding.simpleControlTitle.setText(textResId)
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        binding.simpleControlTitle.setDrawables(drawableResId)
    }

    fun setMaxLines(lines: Int) {
        binding.simpleControlTitle.maxLines = lines
    }
}
