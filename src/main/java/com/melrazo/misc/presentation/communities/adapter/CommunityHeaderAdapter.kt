/*
 * Shows one community header as the only row of a RecyclerView. submitItems stores a single Item
 * and rebinds it. The adapter keeps the holder it creates so that
 * setCommunitySendRequestButtonEnabled can change the button directly, without a rebind. On each
 * bind the holder caches the community, the admin flag and the invite flag. Its click handlers are
 * wired once and use those cached values when they forward the community to the Listener. The
 * layout shows posts, a moderated placeholder or a no-permission placeholder, chosen by admin
 * rights, group subscription, moderation and community type.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.presentation.extension.collapseExpand
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.misc.databinding.ItemCommunityHeaderBinding

class CommunityHeaderAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until submitItems is called. Binding a null item only clears the holder's cached
     * state and leaves the views as they are.
     */
    private var item: Item? = null
    /**
     * Holds the last holder that was created. Before onCreateViewHolder runs it is null, so
     * enabling or disabling the send-request button does nothing.
     */
    private var communityViewHolder: CommunityViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only view type 0 is known. Any other value throws an IllegalStateException through
            // error().
            COMMUNITY_VIEW_TYPE -> CommunityViewHolder(
                binding = ItemCommunityHeaderBinding.inflate(layoutInflater, parent, false),
                clickIconAction = listener::onClickCommunityIcon,
                clickSendRequestAction = listener::onClickCommunitySendRequest,
                clickAdditionalInfoTitleAction = listener::onClickCommunityAdditionalInfoTitle,
                clickCreatePostAction = listener::onClickCreatePost
            ).also { communityViewHolder = it }
            else -> error("Unknown viewType = $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommunityViewHolder -> holder.bind(item)
        }
    }

    /**
     * The view type equals the position. Since there is one row, position 0 maps to
     * COMMUNITY_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = VIEW_TYPE_COUNT

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The recycled pool keeps at most one holder of type 0, which matches the single row.
        recyclerView.recycledViewPool.setMaxRecycledViews(COMMUNITY_VIEW_TYPE, 1)
    }

    fun submitItems(community: CommunityModel, currentUserSocial: UserSocialModel, isInvited: Boolean) {
        item = Item(community, currentUserSocial, isInvited)
        // itemCount is always 1, so this rebinds only the header row.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * This changes isEnabled directly on the view. bind never resets isEnabled, so the value stays
     * across later submitItems calls.
     */
    fun setCommunitySendRequestButtonEnabled(enabled: Boolean) {
        communityViewHolder?.setSendRequestButtonEnabled(enabled)
    }

    data class Item(val community: CommunityModel, val currentUserSocial: UserSocialModel, val isInvited: Boolean)

    /**
     * Click listeners are set once in init and read the cached fields, so they always act on the
     * most recent bind.
     */
    class CommunityViewHolder(
        private val binding: ItemCommunityHeaderBinding,
        private val clickIconAction: (CommunityModel) -> Unit,
        private val clickSendRequestAction: (CommunityModel) -> Unit,
        private val clickAdditionalInfoTitleAction: (CommunityModel) -> Unit,
        private val clickCreatePostAction: (CommunityModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private var community: CommunityModel? = null
        private var isCommunityAdmin: Boolean = false
        private var isInvited: Boolean = false

        init {
            binding.itemCommunityHeaderIcon.setOnSingleClickListener { onIconClick() }
            binding.itemCommunityHeaderSendRequest.setOnSingleClickListener { onSendRequestButtonClick() }
            binding.itemCommunityHeaderShowAll.setOnSingleClickListener { onShowAllClick() }
            binding.itemCommunityHeaderAdditionalInfoTitle.setOnSingleClickListener { onAdditionalInfoTitleClick() }
            // Both the make-post row and its image button start post creation.
            binding.itemCommunityHeaderMakePostHeader.root.setOnSingleClickListener { onCreatePostClick() }
            binding.itemCommunityHeaderMakePostHeader.makeImageButton.setOnSingleClickListener { onCreatePostClick() }
        }

        fun setSendRequestButtonEnabled(enabled: Boolean) {
            binding.itemCommunityHeaderSendRequest.isEnabled = enabled
        }

        fun bind(item: Item?) {

            community = item?.community
            // The admin flag comes from community.isAdmin for the current user. A null item gives
            // false.
            isCommunityAdmin = item?.community?.isAdmin(item?.currentUserSocial) ?: false
            isInvited = item?.isInvited ?: false

            // The cached fields are updated before this early return. After a null bind, the icon,
            // additional-info and create-post handlers find no community and do nothing.
            item ?: return
            val community = item.community
            val currentUserSocial = item.currentUserSocial

            with(binding) {
                // A local logoUri takes priority over the remote logoUrl.
                itemCommunityHeaderIcon.loadImage(community.logoUri ?: community.logoUrl, R.drawable.ic_logo_placeholder, true)
                itemCommunityHeaderName.text = community.name
                itemCommunityHeaderType.setText(community.type.stringResId)
                itemCommunityHeaderDescription.text = community.description
                // The "show all" link is hidden when the description is null or empty.
                itemCommunityHeaderShowAll.isVisible = !community.description.isNullOrEmpty()
                // Настраиваем верстку в зависимости от того, есть ли у пользователя право на просмотр сообщества, и является ли он администратором
                if (isCommunityAdmin || community.isGroupSubscription) {
                    // Все посты доступны
                    root.updateLayoutParams<ViewGroup.LayoutParams> {
                        // A moderated community fills the height with the moderated placeholder.
                        // Otherwise the header wraps its content.
                        height = if (community.isModerated()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    itemCommunityHeaderSubscribersAndFriendsGroup.isVisible = !community.isModerated()
                    itemCommunityHeaderMakePostHeader.root.isVisible = !community.isModerated()
                    itemCommunityHeaderEmpty.isVisible = community.isModerated()
                    itemCommunityHeaderEmpty.setImage(com.melrazo.misc.R.drawable.ic_community_moderated)
                    itemCommunityHeaderEmpty.setText(com.melrazo.misc.R.string.fragment_community_is_moderated)
                    itemCommunityHeaderEmpty.setBackgroundColor(Color.WHITE)
                    itemCommunityHeaderSendRequest.isVisible = false
                    itemCommunityHeaderRequestSent.isVisible = false
                    // The access-granted badge shows only for a non-admin whose group subscription
                    // is active in a non-moderated community.
                    itemCommunityHeaderAccessGranted.isVisible = !isCommunityAdmin && !community.isModerated()
                } else {
                    // Посты недоступны
                    root.updateLayoutParams<ViewGroup.LayoutParams> {
                        // A public community without access still shows its header and counters at
                        // wrap height. Private and hidden ones take full height with the
                        // no-permission placeholder.
                        height = if (community.type == CommunityType.PUBLIC) ViewGroup.LayoutParams.WRAP_CONTENT
                        else ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    itemCommunityHeaderSubscribersAndFriendsGroup.isVisible = community.type == CommunityType.PUBLIC
                    itemCommunityHeaderMakePostHeader.root.isVisible = false
                    itemCommunityHeaderEmpty.isVisible = community.type != CommunityType.PUBLIC
                    itemCommunityHeaderEmpty.setImage(com.melrazo.misc.R.drawable.ic_community_no_permission)
                    itemCommunityHeaderEmpty.setText(com.melrazo.misc.R.string.fragment_community_no_permission_msg)
                    // В зависимости от закрытости сообщества, показываем кнопку отправки запроса на вступление, или надпись о том, что запрос ожидает
                    itemCommunityHeaderSendRequest.isVisible = !((community.type == CommunityType.HIDDEN && !isInvited) || community.isGroupRequest)
                    // The "request sent" label appears only for a PRIVATE community, without an
                    // invite, with a pending request. A public or hidden community with a pending
                    // request shows neither the button nor the label.
                    itemCommunityHeaderRequestSent.isVisible = community.type == CommunityType.PRIVATE && !isInvited && community.isGroupRequest
                    itemCommunityHeaderAccessGranted.isVisible = false
                }
                // The counters are filled on every bind, even when their group is hidden.
                itemCommunityHeaderSubscribersCounter.text = community.subscribers.toString()
                itemCommunityHeaderFriendsCounter.text = community.friends.toString()
                itemCommunityHeaderMakePostHeader.makePostAvatarImage.loadImage(
                    currentUserSocial.photoUrl,
                    R.drawable.ic_avatar_placeholder,
                    true
                )
            }
        }

        private fun onIconClick() {
            // Icon clicks are forwarded only to admins. For everyone else the click is ignored.
            if (isCommunityAdmin) {
                community?.also(clickIconAction)
            }
        }

        private fun onSendRequestButtonClick() {

            val community = community ?: return

            with(binding) {

                // The button is swapped for the "request sent" label before the listener runs,
                // only for a PRIVATE community without an invite, as in bind. In every other case
                // the button stays visible.
                if (community.type == CommunityType.PRIVATE && !isInvited) {
                    itemCommunityHeaderSendRequest.isVisible = false
                    itemCommunityHeaderRequestSent.isVisible = true
                }
                clickSendRequestAction(community)
            }
        }

        private fun onShowAllClick() {
            with(binding) {
                // The link stays hidden until the next bind, which shows it again when there is a
                // description.
                itemCommunityHeaderShowAll.isVisible = false
                itemCommunityHeaderDescription.collapseExpand(MAX_LINES_COLLAPSE)
            }
        }

        private fun onAdditionalInfoTitleClick() {
            community?.also(clickAdditionalInfoTitleAction)
        }

        private fun onCreatePostClick() {
            community?.also(clickCreatePostAction)
        }
    }

    /**
     * Each callback receives the community cached at the last bind.
     */
    interface Listener {
        fun onClickCommunityIcon(community: CommunityModel)
        fun onClickCommunitySendRequest(community: CommunityModel)
        fun onClickCommunityAdditionalInfoTitle(community: CommunityModel)
        fun onClickCreatePost(community: CommunityModel)
    }

    companion object {
        private const val VIEW_TYPE_COUNT = 1
        private const val COMMUNITY_VIEW_TYPE = 0
        /**
         * The line limit passed to collapseExpand for the description.
         */
        private const val MAX_LINES_COLLAPSE = 3
    }
}
