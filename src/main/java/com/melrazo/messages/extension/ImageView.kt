/*
 * Sets the toolbar filter icon: the plain one when the filter params are empty, the not-empty
 * variant otherwise.
 */
package com.melrazo.messages.extension

import android.widget.ImageView

import com.melrazo.core.R
import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams

fun ImageView.setImageByFilterParams(filterParams: FeedbackFilterParams) {
    val resId = when (filterParams.isEmpty()) {
        true -> R.drawable.ic_toolbar_filter
        else -> R.drawable.ic_toolbar_filter_not_empty
    }

    setImageResource(resId)
}
