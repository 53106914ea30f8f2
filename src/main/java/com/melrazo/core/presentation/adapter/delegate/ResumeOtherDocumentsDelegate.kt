/*
 * Builds and binds a collapsible "other documents" resume section. A Model comes from a read-only
 * CvModel or from editable CvParams, and its ViewHolder draws the header and content parts through
 * CollapsedViewHolder. Click handlers sit in the Model body, not its constructor, so they are
 * outside the data class equals, hashCode and copy. They are attached after construction, which
 * only the CvParams factory does.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isGone
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemResumeOtherDocumentsBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeOtherDocumentsDelegate :
    DelegateListAdapter.Delegate<ResumeOtherDocumentsDelegate.Model, ResumeOtherDocumentsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = parent.getBinding(
        ItemResumeOtherDocumentsBinding::inflate
    ).let { binding ->
        ViewHolder(
            binding = binding
        )
    }

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)


    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val isOtherDocumentsVisible: Boolean = false,
        val otherDocuments: CharSequence? = null,
        val isAddButtonVisible: Boolean = false
    ) {
        // These handlers are left out of areContentsTheSame as well, so swapping only a handler
        // does not make the list treat the item as changed.
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onOtherDocumentsButtonClick: (() -> Unit)? = null
        var onAddButtonClick: (() -> Unit)? = null

        companion object {

            /**
             * Items match by id alone, and both factories leave id at 0, so every Model they build
             * counts as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                        oldItem.isOtherDocumentsVisible == newItem.isOtherDocumentsVisible &&
                        oldItem.otherDocuments == newItem.otherDocuments &&
                        oldItem.isAddButtonVisible == newItem.isAddButtonVisible


            /**
             * Read-only variant: the document line is always shown and no buttons or handlers are
             * set. A null otherDocuments falls back to the not_specified string.
             */
            operator fun invoke(
                model: CvModel,
                getString: (id: Int) -> String
            ) = Model(
                isOtherDocumentsVisible = true,
                otherDocuments = model.otherDocuments?.getText(
                    getString
                ) ?: getString(R.string.not_specified)
            )

            /**
             * Editing variant. If otherDocuments is null, "isEmpty() == false" is false, so the
             * line is hidden, the add button shows and the text becomes not_filled. If it is
             * non-empty, the line shows and the add button hides. The header is selected only when
             * errorFieldId is "otherDocuments" and the value exists and fails isValid().
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                getString: (id: Int) -> String,
                onFillInFromProfileButtonClick: ((type: ParamsFromProfileType) -> Unit)? = null,
                onOtherDocumentsButtonClick: () -> Unit
            ) = Model(
                isHeaderSelected = errorFieldId == "otherDocuments" && params.otherDocuments?.isValid() == false,
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                isOtherDocumentsVisible = params.otherDocuments?.isEmpty() == false,
                otherDocuments = params.otherDocuments?.getText(
                    getString
                ) ?: getString(R.string.not_filled),
                isAddButtonVisible = params.otherDocuments?.isEmpty() ?: true
            ).also { model ->
                model.onFillInFromProfileButtonClick = {
                    onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.OtherDocuments)
                }
                model.onOtherDocumentsButtonClick = onOtherDocumentsButtonClick
                // The add button and the document line both call the same handler.
                model.onAddButtonClick = onOtherDocumentsButtonClick
            }

        }
    }


    class ViewHolder(
        private val binding: ItemResumeOtherDocumentsBinding
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent
    ) {

        override fun bindHeader(model: Model) {
            // Header selection follows isHeaderSelected, which the CvParams factory sets only for
            // a failed validation of this field.
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        /**
         * Visibility and listeners are reset on every bind because holders are recycled. isGone
         * removes hidden views from the layout. In read-only models the listeners passed are null.
         */
        override fun bindContent(model: Model) {
            binding.buttonFillInFromProfile.run {
                isGone = !model.isFillInFromProfileButtonVisible
                setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            }
            binding.itemOtherDocuments.run {
                isGone = !model.isOtherDocumentsVisible
                setTitle(model.otherDocuments)
                setOnSingleClickListener(model.onOtherDocumentsButtonClick)
            }
            binding.buttonAdd.run {
                isGone = !model.isAddButtonVisible
                setOnSingleClickListener(model.onAddButtonClick)
            }
        }

    }
}
