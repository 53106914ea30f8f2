/*
 * Shows a paged list of communities, each row with a name, a type label, a round logo and an
 * optional options button. Paging supplies the items through getItem, and the diff callback
 * matches rows by id. Each holder keeps the last community bound to it, so its two click handlers,
 * registered once at creation, can pass that community to the Interaction listener. CommunityUtils
 * decides for each item whether the options button appears.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.CommunityUtils
import com.melrazo.misc.databinding.ItemCommunityBinding

class CommunitiesAdapter(
    val listener: Interaction
): PagingDataAdapter<CommunityModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    interface Interaction {
        fun clickItemAction(community: CommunityModel)
        fun clickCommunityMenu(community: CommunityModel)
    }

    /**
     * Both handlers are passed as bound references to the same listener, so every holder reports
     * to one Interaction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CommunityViewHolder(
            binding = ItemCommunityBinding.inflate(inflater, parent, false),
            clickItemAction = listener::clickItemAction,
            clickCommunityMenu = listener::clickCommunityMenu
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When placeholders are enabled, getItem can return null; bind then returns early and
        // leaves the row's views and stored community as they were.
        val item = getItem(position)
        when(holder) {
            is CommunityViewHolder -> holder.bind(item)
        }
    }

    private class CommunityViewHolder(
        private val binding: ItemCommunityBinding,
        private val clickItemAction: (CommunityModel) -> Unit,
        private val clickCommunityMenu: (CommunityModel) -> Unit
    ): RecyclerView.ViewHolder(binding.root){
        /**
         * Stays null until the first bind. The click handlers read it at click time, so they do
         * nothing before any bind, and after recycling they report the newest bound item.
         */
        private var community: CommunityModel? = null

        init {
            binding.root.setOnRippleClickListener {
                community?.let {
                    clickItemAction(it)
                }
            }
            binding.communityMenuMiscButton.setOnRippleClickListener {
                community?.let {
                    clickCommunityMenu(it)
                }
            }
        }

        fun bind(community: CommunityModel?) {
            if (community == null) return
            this.community = community
            binding.apply {
                communityNameText.text = community.name
                communityTypeText.setText(community.type.stringResId)
                communityAvatarImage.loadImage(
                    community.logoUrl,
                    com.melrazo.core.R.drawable.ic_logo_placeholder,
                    true
                )
                // GONE also removes the button's space from the row layout, not just its drawing.
                communityMenuMiscButton.visibility =
                    if (CommunityUtils.hideCommunityOptionsMenu(community)) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        // Items are considered the same when their ids match
        private val DIFF_CALLBACK = SimpleItemDiffCallback<CommunityModel>(
            { oldItem, newItem -> oldItem.id == newItem.id }
        )
    }
}
