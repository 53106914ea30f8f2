/*
 * Shows community invitations from an in-memory list, using the community item layout with the
 * options button always hidden. submitItems replaces the whole list and tells the view to rebind.
 * A row click passes the holder's last bound community to the Listener.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.misc.databinding.ItemCommunityBinding

class CommunityInvitationsAdapter(
    private val listener: Listener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitItems copies the caller's elements into this list, so later structural changes to the
     * list passed in are not seen here.
     */
    private val communities = ArrayList<CommunityModel>()

    interface Listener {
        fun clickItemAction(community: CommunityModel)
    }

    override fun getItemCount(): Int {
         return communities.size
    }

    /**
     * Only one view type exists, so onCreateViewHolder's else branch is never reached through this
     * adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return COMMUNITY_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            COMMUNITY_VIEW_TYPE -> ViewHolder(
                binding = ItemCommunityBinding.inflate(inflater, parent, false),
                clickItemAction = listener::clickItemAction
            )
            else -> {
                // error throws IllegalStateException, failing fast on an unexpected type.
                error("Unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ViewHolder -> holder.bind(communities[position])
        }
    }

    /**
     * The new list may be longer or shorter than the old one, so the whole list is redrawn.
     */
    fun submitItems(communities: List<CommunityModel>) {
        this.communities.clear()
        this.communities.addAll(communities)
        notifyDataSetChanged()
    }

    private class ViewHolder(
        private val binding: ItemCommunityBinding,
        private val clickItemAction: (CommunityModel) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {
        private var community: CommunityModel? = null

        /**
         * Registered once per holder. The click reads the community stored by the latest bind and
         * does nothing before the first bind.
         */
        init {
            binding.root.setOnRippleClickListener {
                community?.let { clickItemAction(it) }
            }
        }

        fun bind(community: CommunityModel) {
            this.community = community
            binding.apply {
                communityNameText.text = community.name
                communityTypeText.setText(community.type.stringResId)
                communityAvatarImage.loadImage(
                    community.logoUrl,
                    R.drawable.ic_logo_placeholder,
                    true
                )
                // Invitations have no options menu
                communityMenuMiscButton.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val COMMUNITY_VIEW_TYPE = 0
    }
}
