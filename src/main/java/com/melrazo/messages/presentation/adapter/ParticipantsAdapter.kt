/*
 * Shows a paged list of chat participants with a round avatar, a name and a latest-experience
 * line, and reports a tap on a row through onItemClick. Page updates match rows by participant id.
 */
package com.melrazo.messages.presentation.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.messages.databinding.ItemParticipantsBinding

class ParticipantsAdapter : PagingDataAdapter<ChatParticipantModel, ParticipantsAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    var onItemClick: ((ChatParticipantModel) -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = parent.getBinding(ItemParticipantsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is skipped, so the holder keeps whatever it last displayed.
        val participant = getItem(position) ?: return
        holder.bind(participant)
    }



    /**
     * Declared inner so that each click reads the adapter's current onItemClick, which means the
     * handler can be set or changed at any time.
     */
    inner class ViewHolder(private val binding: ItemParticipantsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ChatParticipantModel) = with(binding) {
            itemParticipantsPhoto.loadImage(
                model.photoUrl,
                R.drawable.ic_avatar_placeholder,
                true
            )
            itemParticipantsName.text = model.name
            // A missing value becomes an empty string so a reused row never shows the previous
            // participant's experience.
            itemParticipantsProfession.text = model.lastExperience ?: ""
            root.setOnSingleClickListener { onItemClick?.invoke(model) }
        }
    }


    companion object {
        /**
         * Two entries count as the same item when their ids are equal; how their contents are
         * compared is left to SimpleItemDiffCallback.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<ChatParticipantModel>(
            { old, new -> old.id == new.id }
        )
    }

}
