/*
 * Compound row that inflates a header, title, subtitle, warning and a trailing more icon into
 * itself, and fills them from optional XML attributes or from setters. The title, error and
 * warning setters each switch which of the lower rows is visible and may change the row
 * background, so the last call decides what shows. Setting or clearing a click listener toggles
 * clickability, the more icon and the selectable background together.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewFeedbackItemBinding
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setSelectableItemBackground
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class FeedbackItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout; it must be declared before the init block, because
     * initializers run in order and init already calls setters that use binding.
     */
    private val binding = ViewFeedbackItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.FeedbackItemView,
            defStyleAttr,
            0
        ).apply {
            // Each attribute is applied only when present, so rows declared without it keep the
            // layout's defaults.
            if (hasValue(R.styleable.FeedbackItemView_feedback_item_view_header)) {
                setHeader(getString(R.styleable.FeedbackItemView_feedback_item_view_header))
            }
            if (hasValue(R.styleable.FeedbackItemView_feedback_item_view_title)) {
                setTitle(getString(R.styleable.FeedbackItemView_feedback_item_view_title))
            }
            if (hasValue(R.styleable.FeedbackItemView_feedback_item_view_subtitle)) {
                setSubtitle(getString(R.styleable.FeedbackItemView_feedback_item_view_subtitle))
            }
            // The TypedArray goes back to the pool here and must not be read afterwards.
            recycle()
        }
        // Every row starts non-clickable, with no more icon and no background, even if the XML
        // made it clickable.
        setOnClickListener(null)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Clickability follows the listener: null gives a plain row, any listener gives an
        // interactive one.
        isClickable = listener != null
        showMoreIcon(isClickable)
        if (isClickable) {
            setSelectableItemBackground()
        } else {
            background = null
        }
    }

    /**
     * Null title, subtitle or warning leaves the current state alone. Because warning runs last,
     * setup("H", "T", "S", "W") ends up showing only the header and the warning.
     */
    fun setup(
        header: String,
        title: String?,
        subtitle: String?,
        warning: String?
    ) {
        setHeader(header)
        title?.let { setTitle(it) }
        subtitle?.let { setSubtitle(it) }
        warning?.let { setWarning(it) }
    }

    fun setHeader(header: String?) = with(binding) {
        viewFeedbackItemHeader.text = header
    }

    /**
     * Undoes setErrorText by restoring the black text and transparent background; the transparent
     * color also replaces the selectable background until setOnClickListener runs again.
     */
    fun setTitle(title: String?) = with(binding) {
        setBackgroundColor(Color.TRANSPARENT)
        viewFeedbackItemTitle.visibility = View.VISIBLE
        viewFeedbackItemTitle.text = title
        viewFeedbackItemTitle.setTextColor(viewFeedbackItemTitle.context.getCompatColor(R.color.colorBlack))
        viewFeedbackItemSubtitle.visibility = View.VISIBLE
        viewFeedbackItemWarning.visibility = View.GONE
    }

    /**
     * Also hides the warning, so a subtitle never shows next to it.
     */
    fun setSubtitle(subtitle: String?) = with(binding) {
        viewFeedbackItemSubtitle.setTextOrMakeGone(subtitle)
        viewFeedbackItemWarning.visibility = View.GONE
    }

    /**
     * Shows the error in the title view with the negative color and a tinted row; setTitle is the
     * call that reverts it.
     */
    fun setErrorText(error: CharSequence) = with(binding) {
        setBackgroundColor(context.getCompatColor(R.color.colorRed12))
        viewFeedbackItemTitle.visibility = View.VISIBLE
        viewFeedbackItemTitle.text = error
        viewFeedbackItemTitle.setTextColor(viewFeedbackItemTitle.context.getCompatColor(R.color.colorNegative))
        viewFeedbackItemSubtitle.visibility = View.GONE
        viewFeedbackItemWarning.visibility = View.GONE
    }

    /**
     * Null keeps whatever is currently shown; otherwise the warning takes the place of both title
     * and subtitle.
     */
    fun setWarning(warning: String?) = with(binding) {
        if (warning == null) return@with
        viewFeedbackItemWarning.visibility = View.VISIBLE
        viewFeedbackItemWarning.text = warning
        viewFeedbackItemTitle.visibility = View.GONE
        viewFeedbackItemSubtitle.visibility = View.GONE
    }

    private fun showMoreIcon(show: Boolean) {
        binding.viewFeedbackItemMoreIcon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
