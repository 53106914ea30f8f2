/*
 * Shows an interview or feedback status as a coloured card with a text label. The two public setup
 * overloads each turn their input into a background colour id, a text colour id and a string id,
 * and then call the private setup to apply them. The card and the text view come from a binding
 * that is inflated into this layout when it is built.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.databinding.ViewInterviewStatusBinding
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.presentation.extension.getColor

class InterviewStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    val binding = ViewInterviewStatusBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(status: InterviewStatus) {
        setup(
            status.backgroundColorResId,
            status.textColorResId,
            status.stringResId
        )
    }

    /**
     * Takes both colours from the status's local state, but asks the status for the string with
     * the whole feedback passed in, so the label can depend on more than the status alone.
     */
    fun setup(feedback: FeedbackModel) {
        val status = feedback.status
        val statusLocalState = status.statusLocalState
        setup(
            statusLocalState.backgroundColor,
            statusLocalState.textColorResId,
            status.getStringRes(feedback)
        )
    }

    /**
     * All three arguments are resource ids. The two colour ids are resolved to colour values
     * before use, while the text id is passed straight to the text view.
     */
    private fun setup(backgroundColorResId: Int, textColorResId: Int, textResId: Int) {
        binding.card.setCardBackgroundColor(getColor(backgroundColorResId))
        binding.text.setTextColor(binding.text.getColor(textColorResId))
        binding.text.setText(textResId)
    }
}
