/*
 * Shows the resume's achievements section as a collapsible list item whose text field reports each
 * edit through the model's callback. The delegate inflates the binding into a holder and hands
 * every model straight to the holder's bind.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup
import com.melrazo.candidate.cvs.databinding.ItemCreateResumeAchievementsBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class CreateResumeAchievementsDelegate :
    DelegateListAdapter.Delegate<CreateResumeAchievementsDelegate.Model, CreateResumeAchievementsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCreateResumeAchievementsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val text: CharSequence?,
        val onTextChanged: (text: CharSequence?) -> Unit
    ) {

        companion object {
            /**
             * Only id is compared, and invoke leaves id at its default 0, so two Models built from
             * any CvParams count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Any two Models count as equal in content, so a diff using this never reports the
                // text or callback as changed.
                return oldItem is Model && newItem is Model
            }

            operator fun invoke(
                params: CvParams,
                onTextChanged: (text: CharSequence?) -> Unit
            ) = Model(
                text = params.achievements,
                onTextChanged = onTextChanged
            )
        }
    }

    class ViewHolder(
        private val binding: ItemCreateResumeAchievementsBinding
    ): CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent
    ) {

        init {
            // Marks the holder as not recyclable, so RecyclerView keeps it out of its pool of
            // reusable views and does not hand it to another position.
            setIsRecyclable(false)
        }

        override fun bindContent(model: Model) = with(binding) {
            inputText.text = model.text
            inputText.setOnTextChanged(model.onTextChanged)
        }
    }
}
