/*
 * Shows a single-choice list of violation reasons with a selected or unselected icon on each row.
 * A row tap sets selectedReason, whose setter reports the choice to onChangeSelectionReason. Every
 * row is then rebound, so only the row whose id matches shows as selected. Assigning the listener
 * delivers the current selection at once, so a listener set after a tap still learns the state.
 */
package com.melrazo.core.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.R
import com.melrazo.core.databinding.ItemSelectableBinding
import com.melrazo.core.domain.models.feed.ViolationModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnRippleClickListener

internal class ComplainReasonFeedPostAdapter : RecyclerView.Adapter<ComplainReasonFeedPostAdapter.ComplainReasonVH>() {

    var onChangeSelectionReason: ((ViolationModel?) -> Unit)? = null
        set(value) {
            field = value
            // A newly assigned listener is called at once with the current selection, which may be
            // null.
            value?.invoke(selectedReason)
        }

    var selectedReason: ViolationModel? = null
        private set(value) {
            field = value
            // Every change, including the reset to null, reaches the listener.
            onChangeSelectionReason?.invoke(value)
        }

    private val reasons = mutableListOf<ViolationModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplainReasonVH {
        return ComplainReasonVH(parent.getBinding(ItemSelectableBinding::inflate))
    }

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: ComplainReasonVH, position: Int) {
        val reason = reasons[position]
        // Selection is compared by id, not by identity, so it survives updateReasons when the new
        // list holds a reason with the same id.
        holder.bind(reason, reason.id == selectedReason?.id)
    }

    fun resetSelection() {
        // The listener receives null through the setter, and every row is rebound, so none shows
        // as selected.
        selectedReason = null
        notifyItemRangeChanged(0, itemCount)
    }

    fun updateReasons(reasons: List<ViolationModel>) {
        this.reasons.clear()
        this.reasons.addAll(reasons)
        notifyDataSetChanged()
    }

    private fun selectReason(reason: ViolationModel) {
        selectedReason = reason
        // Every row is rebound, so the row that was selected before loses its indicator.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class ComplainReasonVH(
        private val binding: ItemSelectableBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reason: ViolationModel, isSelected: Boolean) {
            // The click listener is set again on each bind, so a recycled holder selects the
            // reason it now shows.
            binding.root.setOnRippleClickListener {
                selectReason(reason)
            }
            binding.itemSelectableIndicatorIcon.setImageResource(
                if (isSelected) R.drawable.ic_item_selected else R.drawable.ic_item_unselected
            )
            binding.itemSelectableNameText.text = reason.name
        }

    }

}
