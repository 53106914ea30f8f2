/*
 * Compound row showing a user's photo, name and position, filled from optional XML attributes or
 * from setters. It uses the same click handling as the feedback item row: a listener makes it
 * clickable, shows the more icon and sets a selectable background, while null reverses all three.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewFeedbackUserBinding
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setSelectableItemBackground

class FeedbackUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewFeedbackUserBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.FeedbackUserView,
            defStyleAttr,
            0
        ).apply {
            if (hasValue(R.styleable.FeedbackUserView_feedback_user_view_photo)) {
                // The fallback of 0 is never used, because this only runs when the attribute is
                // present.
                val photoId = getResourceId(R.styleable.FeedbackUserView_feedback_user_view_photo, 0)
                setUserPhoto(photoId)
            }
            if (hasValue(R.styleable.FeedbackUserView_feedback_user_view_name)) {
                setUserName(getString(R.styleable.FeedbackUserView_feedback_user_view_name))
            }
            if (hasValue(R.styleable.FeedbackUserView_feedback_user_view_position)) {
                setUserPosition(getString(R.styleable.FeedbackUserView_feedback_user_view_position))
            }
            recycle()
        }
        // Starts non-clickable, with no more icon and no background, until a listener is set.
        setOnClickListener(null)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        isClickable = listener != null
        showMoreIcon(isClickable)
        if (isClickable) {
            setSelectableItemBackground()
        } else {
            background = null
        }
    }

    /**
     * Loads the photo from a URL, which may be null, with a circle crop and the given placeholder
     * drawable. It defaults to the standard photo placeholder.
     */
    fun loadUserPhoto(
        iconUrl: String?,
        placeholder: Int = R.drawable.ic_photo_placeholder
    ) = with(binding) {
        viewFeedbackUserPhoto.loadImage(
            imageUrl = iconUrl,
            placeholderResId = placeholder,
            circleCrop = true
        )
    }

    /**
     * Sets a local drawable directly, with no circle crop and no loading.
     */
    fun setUserPhoto(@DrawableRes resId: Int) = with(binding) {
        viewFeedbackUserPhoto.setImageResource(resId)
    }

    fun setUserName(name: String?) = with(binding) {
        viewFeedbackUserName.text = name
    }

    fun setUserPosition(position: String?) = with(binding) {
        viewFeedbackUserPosition.text = position
    }

    private fun showMoreIcon(show: Boolean) {
        binding.viewFeedbackUserMoreIcon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
