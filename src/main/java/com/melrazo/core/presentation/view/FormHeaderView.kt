/*
 * Header row for a form section: it shows a title with an optional required asterisk, an error
 * label, and optional edit, help and collapse-arrow buttons. The XML attributes read in init go
 * through the same property setters used at runtime, so each assignment reconfigures the inflated
 * binding at once. When the header is collapsible, a tap on the root toggles isCollapsed, notifies
 * onCollapsed, rotates the arrow, and hides or shows the parent's visible siblings except other
 * FormHeaderView instances. Selection tints the background and reveals the error label.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewFormHeaderBinding
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.removeAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setSelectableItemBackground
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class FormHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view, and
     * every setter below writes through this binding.
     */
    private val binding: ViewFormHeaderBinding =
        ViewFormHeaderBinding.inflate(context.getLayoutInflater(), this, true)

    var isCollapsible: Boolean = false
        set(value) {
            field = value
            // Running the setup in the setter makes both the XML attribute and later code
            // assignments take effect; setupArrowButton does nothing when the value is false.
            setupArrowButton()
        }

    /**
     * Starts expanded, and only expandOrCollapse flips it, so callers can read the state but
     * cannot set it.
     */
    var isCollapsed: Boolean = false
        private set

    var onCollapsed: ((Boolean) -> Unit)? = null

    // The setter only configures the button; the stored value is not updated.
    var onEditButtonClick: (() -> Unit)? = null
        set(value) {
            setupEditButton(listener = value)
        }
    @JvmName("setOnEditButtonClickValue") fun setOnEditButtonClick(value: (() -> Unit)?) { onEditButtonClick = value }

    var onHelpButtonClick: (() -> Unit)? = null
        set(value) {
            setupHelpButton(listener = value)
        }
    @JvmName("setOnHelpButtonClickValue") fun setOnHelpButtonClick(value: (() -> Unit)?) { onHelpButtonClick = value }

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.labelTitle.text = value
            // Re-applies the asterisk, because assigning new text drops any asterisk painted
            // earlier.
            setRequired(isRequired)
        }
    @JvmName("setTitleValue") fun setTitle(value: CharSequence?) { title = value }

    var error: CharSequence? = null
        set(value) {
            field = value
            binding.labelError.setTextOrMakeGone(value)
        }

    private var isRequired: Boolean = false

    /**
     * Pixel value from screen density, truncated to an Int: at density 2.75, 34 * 2.75 = 93.5
     * becomes 93 px.
     */
    private val margin34dp: Int by lazyUnsynchronized {
        (resources.displayMetrics.density * 34).toInt()
    }

    private val margin50dp: Int by lazyUnsynchronized {
        (resources.displayMetrics.density * 50).toInt()
    }

    /**
     * Computed once on the first toggle, so it holds the siblings visible at that moment, this
     * view included; views added later, or hidden then, are never touched by collapsing.
     */
    private val parentChildren: List<View> by lazyUnsynchronized {
        (parent as? ViewGroup)?.children?.toList()?.filter { it.isVisible }.orEmpty()
    }

    /**
     * One animator is reused for every toggle, so a new rotation call sends the arrow on from its
     * current angle.
     */
    private val rotateAnimator: ViewPropertyAnimator by lazyUnsynchronized {
        binding.buttonArrow.animate()
            .setInterpolator(FastOutSlowInInterpolator())
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FormHeaderView, defStyleAttr, 0).apply {
            isCollapsible = getBoolean(
                R.styleable.FormHeaderView_form_header_view_collapsible,
                isCollapsible
            )
            // Read before title so that the title setter below paints the asterisk from this
            // attribute's value.
            isRequired = getBoolean(
                R.styleable.FormHeaderView_form_header_view_required,
                isRequired
            )
            title = R.styleable.FormHeaderView_form_header_view_title
                .takeIf { hasValue(it) }
                ?.let { getText(it) }
            error = R.styleable.FormHeaderView_form_header_view_error
                .takeIf { hasValue(it) }
                ?.let { getText(it) }
            recycle()
        }
        // Goes through the setter to hide the edit button and zero the title's end margin until a
        // listener is supplied.
        onEditButtonClick = null
        // Placeholder text for the layout editor preview, used only when no title attribute was
        // set.
        if (isInEditMode && title == null) {
            title = "Заголовок"
            error = "Ошибка"
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selected marks the header as having an error: red-tinted background and a visible error
        // label; deselecting restores the ripple background and hides the label whatever the error
        // text.
        if (selected) {
            setBackgroundColor(getColor(R.color.colorRed12))
        } else {
            setSelectableItemBackground()
        }
        binding.labelError.isVisible = selected
    }

    /**
     * Applies selection first, then the edit listener, which shows or hides the edit button.
     */
    fun setup(isSelected: Boolean, onEditButtonClick: (() -> Unit)?) {
        setSelected(selected = isSelected)
        this.onEditButtonClick = onEditButtonClick
    }

    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        val labelTitle = binding.labelTitle
        // Removing first stops repeated calls from stacking asterisks and lets false clear an
        // existing one.
        labelTitle.removeAsterisk()
        if (isRequired) labelTitle.paintAsterisk()
    }

    private fun setupArrowButton() {
        if (!isCollapsible) return

        with(binding.root) {
            isFocusable = true
            isClickable = true
            setSelectableItemBackground()
            // The whole header row becomes the tap target for toggling.
            setOnSingleClickListener(::expandOrCollapse)
        }

        binding.buttonArrow.isVisible = true

        val labelTitle = binding.labelTitle
        labelTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The 50dp start margin leaves room for the arrow in front of the title.
            marginStart = margin50dp
        }
    }

    private fun setupHelpButton(listener: (() -> Unit)?) {
        binding.labelTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The 34dp end margin keeps the title clear of the button; with a null listener the
            // margin becomes 0 and the button is hidden.
            marginEnd = if (listener != null) margin34dp else 0
        }
        with(binding.buttonHelp) {
            isVisible = listener != null
            setOnSingleClickListener(listener)
        }
    }

    private fun setupEditButton(listener: (() -> Unit)?) {
        binding.labelTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = if (listener != null || binding.buttonHelp.isVisible) margin34dp else 0
        }
        with(binding.buttonEdit) {
            isVisible = listener != null
            setOnSingleClickListener(listener)
        }
    }

    private fun expandOrCollapse() {
        isCollapsed = !isCollapsed
        onCollapsed?.invoke(isCollapsed)

        // Rotation is absolute: collapsed turns the arrow to 0 degrees, expanded to 180.
        rotateAnimator.rotation(if (isCollapsed) 0f else 180f).start()

        // Other FormHeaderView siblings stay shown in either state; every other cached sibling
        // follows isCollapsed.
        parentChildren.forEach { view ->
            if (view !is FormHeaderView) view.isGone = isCollapsed
        }
    }
}
