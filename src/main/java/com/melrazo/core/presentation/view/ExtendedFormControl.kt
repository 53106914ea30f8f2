/*
 * A form row built from a title, two subtitles, a leading icon and a trailing more icon,
 * configured from XML attributes and setters. The selected state doubles as an error: selecting
 * swaps in an error title, a red background and a negative icon tint. Deselecting restores the
 * background captured at the end of construction and applies a primary tint.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.LayoutExtendedControlBinding
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.layoutInflater

class ExtendedFormControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = LayoutExtendedControlBinding.inflate(context.layoutInflater, this, true)

    private val title: TextView = binding.extendedControlTitle
    private val firstSubTitle: TextView = binding.extendedControlSubtitle0
    private val secondSubTitle: TextView = binding.extendedControlSubtitle1
    private val icon: ImageView = binding.extendedControlIcon
    private val moreIcon: ImageView = binding.extendedControlMoreIcon
    private var initBackground: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtendedFormControl, defStyleAttr, 0)

        title.text = typedArray.getString(R.styleable.ExtendedFormControl_ex_title)

        // An empty or absent first subtitle is skipped, so the text view keeps the text and
        // visibility the layout gives it.
        typedArray.getString(R.styleable.ExtendedFormControl_ex_firstSubtitle)?.takeUnless { it.isEmpty() }?.let {
            firstSubTitle.text = it
        }

        // Only a non-empty second subtitle forces the view to VISIBLE; otherwise its visibility
        // stays as the inflated layout set it.
        typedArray.getString(R.styleable.ExtendedFormControl_ex_secondSubtitle)?.takeUnless { it.isEmpty() }?.let {
            secondSubTitle.text = it
            secondSubTitle.visibility = View.VISIBLE
        }

        // A missing icon attribute yields resource id 0, which leaves the icon without a drawable.
        icon.setImageResource(typedArray.getResourceId(R.styleable.ExtendedFormControl_ex_icon, 0))
        icon.contentDescription = typedArray.getString(R.styleable.ExtendedFormControl_ex_content_description)

        // The more icon is shown unless the attribute explicitly sets false.
        moreIcon.visibility = if (typedArray.getBoolean(R.styleable.ExtendedFormControl_ex_show_more_icon, true)) View.VISIBLE else View.GONE

        typedArray.recycle()

        // Captured after the View constructor has applied any XML background, so that
        // setSelected(false) can restore it. setSelectableItemBackground does not update this
        // copy.
        initBackground = background
    }

    fun setTitle(text: Spannable) { title.text = text }

    fun setTitle(text: CharSequence?) { title.text = text }

    fun setTitle(@StringRes text: Int) = setTitle(context.resources.getString(text))

    fun setFirstSubtitle(text: CharSequence?) { firstSubTitle.text = text }

    fun setFirstSubtitle(@StringRes text: Int) = setFirstSubtitle(context.resources.getString(text))

    fun setSecondSubtitle(text: CharSequence?) { secondSubTitle.text = text }

    fun setSecondSubtitle(@StringRes text: Int) = setSecondSubtitle(context.resources.getString(text))

    fun setIcon(@DrawableRes drawable: Int) = icon.setImageResource(drawable)

    fun setIcon(drawable: Drawable) = icon.setImageDrawable(drawable)

    fun setOnMoreIconClickListener(listener: View.OnClickListener) = moreIcon.setOnClickListener(listener)

    fun showMoreIcon(show: Boolean) { moreIcon.visibility = if (show) View.VISIBLE else View.GONE }

    fun setSelectableItemBackground() {
        val typedValue = TypedValue()
        // resolveRefs is true, so the attribute resolves to a drawable resource id that
        // setBackgroundResource can load.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Deselecting does not restore the title, so callers must set it again.
            setTitle(R.string.item_is_required_error)
            setBackgroundColor(context.getCompatColor(R.color.colorRed12))
        } else {
            background = initBackground
        }

        setSelectedStateOnImage()
    }

    /**
     * Does nothing when the icon has no drawable, and an icon set later keeps its own colors until
     * the next setSelected call.
     */
    private fun setSelectedStateOnImage() {
        icon.drawable?.setTint(
            context.getCompatColor(if (isSelected) R.color.colorNegative else R.color.colorPrimary)
        )
    }
}
