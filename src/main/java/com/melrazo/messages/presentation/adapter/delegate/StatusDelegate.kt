/*
 * Shows a feedback's interview status as a full-width list row built in code rather than inflated
 * from a layout. createViewHolder creates an InterviewStatusView, and the holder sets its layout
 * params and padding once. bind hands the model's FeedbackModel to the view's setup.
 */
package com.melrazo.messages.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.extension.dp
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.view.InterviewStatusView

class StatusDelegate : DelegateAdapter.Delegate<StatusDelegate.Model, StatusDelegate.ViewHolder>() {

    data class Model(
        val feedback: FeedbackModel,
    )

    class ViewHolder(private val view: InterviewStatusView) : RecyclerView.ViewHolder(view) {

        init {
            // Set once in init because the view is created in code with no inflated params; it
            // fills the row width and wraps its height.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.setPaddingRelative(16.dp, 12.dp, 16.dp, 20.dp)
        }

        fun bind(model: Model) {
            view.setup(model.feedback)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = InterviewStatusView(parent.context)
        return ViewHolder(view)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }
}
