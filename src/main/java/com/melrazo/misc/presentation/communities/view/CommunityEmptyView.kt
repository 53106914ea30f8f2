/*
 * Shows an empty-state image and text inside a LinearLayoutCompat. The layout is inflated into
 * this view, and both values are read from optional XML attributes when the view is built. Setters
 * let callers change either value later, by resource id or by direct value.
 */
package com.melrazo.misc.presentation.communities.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.misc.R
import com.melrazo.misc.databinding.ViewCommunityEmptyBinding

class CommunityEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * This has to be declared above the init block: Kotlin runs initializers in declaration order,
     * and init calls the setters that read binding. Passing true for attach adds the inflated
     * children straight into this layout.
     */
    private val binding: ViewCommunityEmptyBinding =
        ViewCommunityEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A missing attribute passes null, so the image or text is cleared rather than left at the
     * layout's default. The typed array is recycled once both values have been read.
     */
    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.CommunityEmptyView, defStyleAttr, 0
        ).apply {
            // A null or Drawable argument picks the Drawable? overload, not the resource-id one.
            setImage(
                if (hasValue(R.styleable.CommunityEmptyView_community_empty_view_image)) {
                    getDrawable(R.styleable.CommunityEmptyView_community_empty_view_image)
                } else {
                    null
                }
            )
            setText(
                if (hasValue(R.styleable.CommunityEmptyView_community_empty_view_text)) {
                    getText(R.styleable.CommunityEmptyView_community_empty_view_text)
                } else {
                    null
                }
            )
        }.recycle()
    }

    fun setImage(@DrawableRes drawableResId: Int) {
        binding.viewCommunityEmptyImage.setImageResource(drawableResId)
    }

    fun setImage(drawable: Drawable?) {
        binding.viewCommunityEmptyImage.setImageDrawable(drawable)
    }

    fun setText(text: CharSequence?) {
        binding.viewCommunityEmptyText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.viewCommunityEmptyText.setText(textResId)
    }
}
