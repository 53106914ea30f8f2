/*
 * Builds a form row from an inflated layout holding a title, a subtitle, an icon, a logo and a
 * trailing "more" icon, all set up from XML attributes when the view is created. The init block
 * reads the required flag before it sets the title, so the asterisk is painted on the first title.
 * Selection marks the row as a missing required item: the subtitle shows an error text, the
 * background turns red and the icon is tinted. Clearing the selection of a non-clickable row or
 * removing the click listener puts back the background captured right after the init block.
 * Clearing the selection of a clickable row puts back the clickable background. Click state also controls
 * the "more" icon and whether the subtitle text can be selected.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.LayoutStandardControlBinding
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setSelectableItemBackground
import com.melrazo.core.presentation.extension.setTextOrMakeGone

/**
 * UI component representing a form field.
 * Can be used as simple clickable with corresponding icon and text
 * or styled for an input field.
 */
class StandardFormControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's children are added straight into
     * this LinearLayoutCompat.
     */
    private val binding = LayoutStandardControlBinding.inflate(
        context.layoutInflater,
        this,
        true
    )

    /**
     * Set only from the XML attribute in init. setTitle reads it every time to decide whether to
     * paint the asterisk.
     */
    private var required: Boolean = false

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.StandardFormControl,
            defStyleAttr,
            0
        ).apply {
            // This must run before setTitle below, or the first title from XML would be drawn
            // without its asterisk.
            getBoolean(R.styleable.StandardFormControl_required, required)
                .also { required = it }
            setTitle(getString(R.styleable.StandardFormControl_title))
            setSubtitle(getString(R.styleable.StandardFormControl_subtitle))
            // With no icon attribute the icon view stays hidden until setIcon is called.
            if (hasValue(R.styleable.StandardFormControl_icon))
                setIcon(getResourceId(R.styleable.StandardFormControl_icon, 0))
            else
                binding.standardControlIcon.isVisible = false

            binding.standardControlIcon.contentDescription =
                getString(R.styleable.StandardFormControl_content_description)

            getBoolean(R.styleable.StandardFormControl_show_star, false).also { showStar(it) }

            if (hasValue(R.styleable.StandardFormControl_logo))
                setLogo(getResourceId(R.styleable.StandardFormControl_logo, 0))
            else
                binding.standardControlLogo.isVisible = false

            // Defaults to visible, but setOnClickListener later shows or hides it to match whether
            // the row is clickable.
            getBoolean(R.styleable.StandardFormControl_show_more_icon, true).also { showMoreIcon(it) }

            recycle()
        }
    }

    /**
     * Declared after init, so it holds the background from the XML or style. setSelected(false)
     * on a non-clickable row and a null click listener restore it.
     */
    private var initBackground: Drawable? = background

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // setSubtitle also checks isSelected, so any subtitle set while selected is replaced by
        // the error text. Deselecting does not bring back the earlier subtitle.
        if (selected) {
            setSubtitle(R.string.item_is_required_error)
            setBackgroundColor(context.getCompatColor(R.color.colorRed12))
        } else if (isClickable) {
            setSelectableItemBackground()
        } else {
            background = initBackground
        }
        // Runs after super.setSelected so that isSelected already holds the new value when the
        // tint colour is chosen.
        setSelectedStateOnImage()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // A null listener makes the row non-clickable: the "more" icon is hidden and the saved
        // background comes back.
        isClickable = l != null
        showMoreIcon(isClickable)
        if (isClickable)
            setSelectableItemBackground()
        else
            background = initBackground

        // Subtitle text can be selected only while the row does not react to clicks.
        binding.standardControlSubtitle.setTextIsSelectable(!isClickable)
    }

    /**
     * Show the star next to the title
     * @param show TRUE if the star should be shown
     */
    fun showStar(show: Boolean) {
        // Passes 0 as the end drawable resource when show is false.
        binding.standardControlTitle.setDrawables(end = if (show) R.drawable.ic_star else 0)
    }

    fun setTitle(text: CharSequence?) {
        binding.standardControlTitle.text = text
        if (required)
            binding.standardControlTitle.paintAsterisk()
    }

    fun setTitle(@StringRes textResId: Int) {
        setTitle(context.getString(textResId))
    }

    /**
     * The property form of setSubtitle, for callers that assign the subtitle.
     */
    var subtitle: CharSequence?
        get() = binding.standardControlSubtitle.text
        @JvmName("assignSubtitle") set(value) = setSubtitle(value)

    fun setSubtitle(text: CharSequence?) {
        binding.standardControlSubtitle.setTextOrMakeGone(
            if (isSelected) context.getString(R.string.item_is_required_error)
            else text
        )
    }

    fun setSubtitle(@StringRes textResId: Int) {
        setSubtitle(context.getString(textResId))
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.standardControlIcon.apply {
            isVisible = true
            setImageResource(resId)
        }
    }

    fun setIcon(drawable: Drawable) {
        binding.standardControlIcon.apply {
            isVisible = true
            setImageDrawable(drawable)
        }
    }

    fun showMoreIcon(show: Boolean) {
        binding.standardControlMoreIcon.isVisible = show
    }

    fun setLogo(@DrawableRes drawableResId: Int) {
        binding.standardControlLogo.apply {
            isVisible = true
            setImageResource(drawableResId)
        }
    }

    fun setLogo(drawable: Drawable) {
        binding.standardControlLogo.apply {
            isVisible = true
            setImageDrawable(drawable)
        }
    }

    fun loadLogo(logoUrl: String?, @DrawableRes placeholderResId: Int, circleCrop: Boolean = false) {
        binding.standardControlLogo.apply {
            isVisible = true
            loadImage(logoUrl, placeholderResId, circleCrop)
        }
    }

    /**
     * Does nothing when the icon has no drawable. Otherwise it tints the drawable with the
     * negative colour while selected and the primary colour when not.
     */
    private fun setSelectedStateOnImage() {
        binding.standardControlIcon.drawable?.also {
            it.setTint(
                context.getCompatColor(
                    if (isSelected) R.color.colorNegative
                    else R.color.colorPrimary
                )
            )
        }
    }
}
