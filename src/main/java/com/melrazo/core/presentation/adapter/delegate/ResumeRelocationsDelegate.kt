/*
 * Shows a collapsible resume section that lists relocation entries and has an add button. The
 * delegate creates a ViewHolder from an inflated binding and passes each Model to it.
 * CollapsedViewHolder receives the root, header and content views and calls the bindHeader and
 * bindContent overrides. Model factories build a read-only Model from a CvModel or an editable one
 * from CvParams with click callbacks. The companion comparisons match items by id and compare only
 * the displayed fields.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup

import com.melrazo.core.R
import com.melrazo.core.databinding.ItemResumeRelocationsBinding
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeRelocationsDelegate : DelegateListAdapter.Delegate<ResumeRelocationsDelegate.Model, ResumeRelocationsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemResumeRelocationsBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val models: List<RelocationModel> = emptyList(),
        val isAddButtonVisible: Boolean = false
    ) {

        /**
         * Callbacks are vars outside the constructor, so data-class equality and
         * areContentsTheSame ignore them; two models that differ only in callbacks count as
         * unchanged.
         */
        var onItemClick: ((RelocationModel) -> Unit)? = null
        var onAddButtonClick: (() -> Unit)? = null

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.models == newItem.models &&
                    oldItem.isAddButtonVisible == newItem.isAddButtonVisible
            }

            /**
             * Read-only variant: it has no callbacks, the header is unselected and the add button
             * is hidden; null relocations become an empty list.
             */
            operator fun invoke(model: CvModel): Model =
                Model(models = model.relocations ?: emptyList())

            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                onItemClick: (RelocationModel?) -> Unit
            ) = Model(
                isHeaderSelected = errorFieldId == "relocations",
                models = params.relocations,
                isAddButtonVisible = params.relocations.none { it.relocationAll }
            ).apply {
                this.onItemClick = onItemClick
                // The add button reuses onItemClick with null, so the caller must read null as a
                // request for a new entry.
                onAddButtonClick = { onItemClick(null) }
            }
        }
    }

    class ViewHolder(
        private val binding: ItemResumeRelocationsBinding
    ) : CollapsedViewHolder<Model>(
        binding.root, binding.viewHeader, binding.layoutContent
    ) {

        private val inflater = getInflater()
        private val notFilled = getString(R.string.not_filled)

        override fun bindHeader(model: Model) {
            binding.viewHeader.setSelected(model.isHeaderSelected)
        }

        override fun bindContent(model: Model) {
            binding.layoutRelocations.setup(model.models, model.onItemClick)
            binding.buttonAdd.apply {
                // GONE rather than INVISIBLE means the hidden button takes no space.
                visibility = if (model.isAddButtonVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener(model.onAddButtonClick)
            }
        }

        private fun ViewGroup.setup(models: List<RelocationModel>, onItemClick: ((RelocationModel) -> Unit)?) {
            // Rows are rebuilt from scratch on every bind, so rows and listeners from a previous
            // model never remain.
            removeAllViews()
            models.forEach { model ->
                val itemBinding = ItemStandardFormControlBinding.inflate(inflater, this, true)
                itemBinding.root.apply {
                    setIcon(R.drawable.ic_transport)
                    // A missing title falls back to the not_filled string, which is resolved once
                    // per holder.
                    setTitle(model.title ?: notFilled)
                    setSubtitle(model.getText(context::getString))
                    // Each row wraps the callback so that it receives its own model; when there is
                    // no callback, null is passed.
                    setOnSingleClickListener(if (onItemClick != null) { { onItemClick(model) } } else null)
                }
            }
        }
    }
}
