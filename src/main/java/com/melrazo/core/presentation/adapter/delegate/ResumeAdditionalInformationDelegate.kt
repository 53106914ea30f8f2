/*
 * Shows a résumé's additional-information text as a collapsible list item with an edit button in
 * its header. The adapter asks the delegate to create a ViewHolder from inflated view binding,
 * then to bind a Model to it. The ViewHolder hands the edit callback to the header and the text to
 * the content. Models come from either a saved CV or editable CV params.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import com.melrazo.core.databinding.ItemResumeAdditionalInformationBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeAdditionalInformationDelegate :
    DelegateListAdapter.Delegate<ResumeAdditionalInformationDelegate.Model, ResumeAdditionalInformationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding<ItemResumeAdditionalInformationBinding>(ItemResumeAdditionalInformationBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val text: CharSequence? = null,
    ) {

        /**
         * Declared outside the constructor, so data-class equals, hashCode and copy ignore it, and
         * a rebuilt Model keeps it only if it is set again.
         */
        var onEditButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Read-only path: no edit callback is set, so the header gets a null handler.
             */
            operator fun invoke(model: CvModel): Model = Model(
                text = model.additionalInformation,
            )

            operator fun invoke(params: CvParams, onEditButtonClick: () -> Unit): Model = Model(
                text = params.additionalInformation,
            ).apply {
                this.onEditButtonClick = onEditButtonClick
            }

            /**
             * Both factories leave id at its default 0, so any two Models built by them count as
             * the same item and updates go through areContentsTheSame.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model
                        && oldItem.id == newItem.id
            }

            /**
             * Only text is compared, so swapping in a new edit callback alone is not seen as a
             * content change and may not trigger a rebind.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model
                        && oldItem.text == newItem.text
            }

        }

    }

    class ViewHolder(
        private val binding: ItemResumeAdditionalInformationBinding,
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent,
    ) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.setOnEditButtonClick(model.onEditButtonClick)
        }

        override fun bindContent(model: Model) {
            binding.labelText.text = model.text
        }

    }

}
