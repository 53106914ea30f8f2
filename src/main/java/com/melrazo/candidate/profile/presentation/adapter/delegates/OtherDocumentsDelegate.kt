/*
 * Shows a profile section for other documents: a summary item, an add label and a resume-upload
 * label. The companion invoke reads visibility flags and text from OtherDocumentsParams and
 * attaches the callbacks. bind then applies these to the views of the holder that createViewHolder
 * inflated. The list diff compares models through the companion's areItemsTheSame and
 * areContentsTheSame and never looks at the callbacks.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileOtherDocumentsBinding
import com.melrazo.candidate.profile.domain.models.OtherDocumentsParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class OtherDocumentsDelegate : DelegateListAdapter.Delegate<OtherDocumentsDelegate.Model, OtherDocumentsDelegate.ViewHolder>() {
    inner class ViewHolder(
        private val binding: ItemProfileOtherDocumentsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Model) = with(binding) {
            labelUploadResume.setOnSingleClickListener(model.onUploadResumeButtonClick)
            // setTitle runs even when the item is hidden, so the text is already current when the
            // flag later turns it visible.
            itemOtherDocuments.visibility = if (model.isOtherDocumentsVisible) View.VISIBLE else View.GONE
            itemOtherDocuments.setTitle(model.otherDocuments)
            itemOtherDocuments.setOnSingleClickListener(model.onOtherDocumentsButtonClick)
            labelAddOtherDocuments.visibility = if (model.isAddButtonVisible) View.VISIBLE else View.GONE
            labelAddOtherDocuments.setOnSingleClickListener(model.onAddButtonClick)
        }
    }

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemProfileOtherDocumentsBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Only the constructor properties take part in equals, hashCode and copy. The callback vars
     * below do not, and otherDocuments may be null.
     */
    data class Model(
        val id: Int = 0,
        val isOtherDocumentsVisible: Boolean = false,
        val otherDocuments: CharSequence? = null,
        val isAddButtonVisible: Boolean = false
    ) {
        var onUploadResumeButtonClick: () -> Unit = {}
        var onOtherDocumentsButtonClick: (() -> Unit)? = null
        var onAddButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * invoke never sets id, so the models it builds all share id 0 and count as one item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem is Model &&
                    newItem is Model &&
                    oldItem.id == newItem.id

            /**
             * otherDocuments is compared with equals, which compares characters when both values
             * are Strings. A change only in the callbacks is not seen as a change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem is Model &&
                    newItem is Model &&
                    oldItem.isOtherDocumentsVisible == newItem.isOtherDocumentsVisible &&
                    oldItem.otherDocuments == newItem.otherDocuments &&
                    oldItem.isAddButtonVisible == newItem.isAddButtonVisible

            /**
             * getString is handed to params.getText, which uses it to build the text for the
             * summary item.
             */
            operator fun invoke(
                params: OtherDocumentsParams,
                getString: (Int) -> String,
                onUploadResumeButtonClick: () -> Unit,
                onOtherDocumentsButtonClick: () -> Unit
            ) = Model(
                isOtherDocumentsVisible = params.isVisible(),
                otherDocuments = params.getText(getString),
                isAddButtonVisible = params.isAddButtonVisible
            ).apply {
                this.onUploadResumeButtonClick = onUploadResumeButtonClick
                this.onOtherDocumentsButtonClick = onOtherDocumentsButtonClick
                // The add label and the documents item get the same callback, so tapping either
                // one runs the same action.
                this.onAddButtonClick = onOtherDocumentsButtonClick
            }
        }
    }
}
