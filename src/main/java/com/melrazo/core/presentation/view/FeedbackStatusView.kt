/*
 * Text label for a feedback's status. Its colors come from the status's local state, and its text
 * is a string resource that the status chooses using the whole feedback model.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.presentation.extension.getColor

class FeedbackStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setStatus(feedbackModel: FeedbackModel) {
        val status = feedbackModel.status
        val statusLocalState = status.statusLocalState
        setBackgroundColor(getColor(statusLocalState.backgroundColor))
        setTextColor(getColor(statusLocalState.textColorResId))
        setText(status.getStringRes(feedbackModel))
    }
}
