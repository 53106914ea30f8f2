/*
 * Lists interviews as small cards that show a title, a subtitle and a background tinted by the
 * interview's status. submitItems replaces the whole list, and onBindViewHolder looks each row up
 * by position, passing null when the position falls outside the list. Clicks go through
 * onItemClick, which each holder copies when it is created.
 */
package com.melrazo.core.presentation.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemInterviewInHourBinding
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class InterviewsInHourAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read in onCreateViewHolder and stored in each holder, so it must be set before rows are
     * created; a later assignment does not reach holders that already exist.
     */
    var onItemClick: ((InterviewModel) -> Unit)? = null
    @JvmName("setOnItemClickValue") fun setOnItemClick(value: ((InterviewModel) -> Unit)?) { onItemClick = value }

    private val items = mutableListOf<InterviewModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(
        binding = parent.getBinding(ItemInterviewInHourBinding::inflate),
        onItemClick = onItemClick
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items.getOrNull(position)
        (holder as? ViewHolder)?.bind(model)
    }

    /**
     * Clears the list and copies in the given elements, so later changes to the caller's list do
     * not affect the adapter.
     */
    fun submitItems(items: List<InterviewModel>) {
        this.items.clear()
        this.items += items
        notifyDataSetChanged()
    }

    private class ViewHolder(
        private val binding: ItemInterviewInHourBinding,
        private val onItemClick: ((InterviewModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until bound, or after null is bound; clicks are ignored while it is null.
         */
        private var model: InterviewModel? = null

        init {
            binding.root.setOnRippleClickListener {
                model?.let { onItemClick?.invoke(it) }
            }
        }

        fun bind(model: InterviewModel?) {
            this.model = model
            if (model == null) return

            with(binding) {
                labelTitle.text = model.title
                labelTime.text = model.subtitle

                // The card tint reuses the status's text color resource, resolved through
                // getColor.
                containerEvent.backgroundTintList =
                    ColorStateList.valueOf(getColor(model.status.textColorResId))
            }
        }
    }
}
