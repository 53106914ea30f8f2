/*
 * Shows a resume row whose tests label forwards clicks to a callback. The delegate inflates the
 * binding into a ViewHolder and hands it each Model. The companion invoke builds a Model and sets
 * the callback after construction, because the callback lives outside the data class constructor.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrazo.candidate.cvs.databinding.ItemResumeTestsBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class ResumeTestsDelegate : DelegateListAdapter.Delegate<ResumeTestsDelegate.Model, ResumeTestsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        parent.getBinding(ItemResumeTestsBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * As an inner class, each holder keeps a reference to the delegate instance that created it.
     */
    inner class ViewHolder(
        private val binding: ItemResumeTestsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Model) {
            binding.labelTests.setOnSingleClickListener(model.onTestsButtonClick)
        }
    }

    data class Model(
        val id: Int = 0,
    ) {

        var onTestsButtonClick: (() -> Unit)? = null

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * This returns true for any two Models, so contents never count as changed, and a new
             * callback alone does not mark the item as changed.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model

            operator fun invoke(onTestsButtonClick: (() -> Unit)?) = Model().apply {
                this.onTestsButtonClick = onTestsButtonClick
            }
        }
    }
}
