/*
 * Shows a single user profile card in a RecyclerView. The host sets the click callbacks, then
 * calls submitItems with a profile model. The adapter always reports one item, so the card's
 * holder is created and bound before any data arrives. The holder hides its root view while the
 * item is null. It copies the adapter's callbacks when it is created and, on every bind, fills the
 * views and attaches those callbacks to the buttons.
 */
package com.melrazo.misc.presentation.profile

import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.R
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.misc.databinding.ItemUserProfileBinding

class UserProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onWriteMessageClick: (() -> Unit)? = null
    var onSubscribeToUserClick: (() -> Unit)? = null
    var onUnsubscribeFromUserClick: (() -> Unit)? = null
    var onEditSelfProfileClick: (() -> Unit)? = null
    var onDetailsClick: (() -> Unit)? = null
    var onMakePostClick: (() -> Unit)? = null
    /**
     * The profile stays null until submitItems is first called, and the bound row is hidden while
     * it is null.
     */
    private var item: Item? = null

    /**
     * Only one card exists, so one recycled holder per view type is enough to keep in the pool.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)

        for (viewType in (0..<VIEW_TYPE_COUNT)) {
            recyclerView.recycledViewPool.setMaxRecycledViews(viewType, 1)
        }
    }

    /**
     * Callbacks are copied into the holder here, once. Assign them before the list first creates
     * its holder, because later changes to the adapter's properties never reach a holder that
     * already exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            USER_PROFILE_VIEW_TYPE -> {
                val binding = parent.getBinding(ItemUserProfileBinding::inflate)
                UserProfileViewHolder(binding).apply {
                    onWriteMessageButtonClick = this@UserProfileAdapter.onWriteMessageClick
                    onSubscribeToUserButtonClick = this@UserProfileAdapter.onSubscribeToUserClick
                    onUnsubscribeFromUserButtonClick = this@UserProfileAdapter.onUnsubscribeFromUserClick
                    onEditSelfProfileButtonClick = this@UserProfileAdapter.onEditSelfProfileClick
                    onDetailsButtonClick = this@UserProfileAdapter.onDetailsClick
                    onMakePostContainerClick = this@UserProfileAdapter.onMakePostClick
                }
            }
            else -> error("Unknown viewType = $viewType")
        }
    }

    /**
     * A null item is passed on unchanged, so the holder can hide itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserProfileViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * Replaces the profile and rebinds the whole range. With the fixed count of 1 this means
     * position 0 only.
     */
    fun submitItems(userProfile: UserProfileModel) {
        item = Item(userProfile)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * The count is fixed at 1 even before a profile is submitted.
     */
    override fun getItemCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    // Each position has its own view type
    override fun getItemViewType(position: Int): Int = position

    /**
     * Wraps the model so the adapter keeps a single nullable slot.
     */
    private data class Item(val userProfile: UserProfileModel)

    private class UserProfileViewHolder(
        private val binding: ItemUserProfileBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var onWriteMessageButtonClick: (() -> Unit)? = null
        var onSubscribeToUserButtonClick: (() -> Unit)? = null
        var onUnsubscribeFromUserButtonClick: (() -> Unit)? = null
        var onEditSelfProfileButtonClick: (() -> Unit)? = null
        var onDetailsButtonClick: (() -> Unit)? = null
        var onMakePostContainerClick: (() -> Unit)? = null

        /**
         * Views are reset on every bind, so the card always reflects the latest model rather than
         * state left over from an earlier profile.
         */
        fun bind(item: Item?) {
            binding.root.isVisible = item != null
            item ?: return
            val userProfile = item.userProfile

            with(binding) {

                itemUserProfilePhoto.loadImage(
                    userProfile.photoUrl,
                    R.drawable.ic_avatar_placeholder,
                    true
                )
                itemUserProfileName.text = userProfile.getFullName()
                itemUserProfilePosition.text = userProfile.position

                // For the main user, the buttons row and the company line are both hidden.
                val isMainUser = userProfile.main
                itemUserProfileButtonsContainer.isVisible = !isMainUser
                // The subscribe button shows when the user is not yet a subscription. Otherwise
                // the unsubscribe button shows in its place.
                showSubscribeToUserButton(!userProfile.isSubscription)
                // The edit-self-profile button stays hidden on every bind, whatever the model
                // says, even though a click listener is still attached to it below.
                itemUserProfileEditSelfProfileButton.isGone = true

                itemUserProfileSubscribers.isVisible = userProfile.subscribersCountVisible
                // The count is set even when the view is hidden, so it is already up to date if
                // visibility changes later.
                itemUserProfileSubscribers.setSubtitle(userProfile.subscribersCount.toString())

                itemUserProfileCompany.isVisible = !isMainUser
                itemUserProfileCompany.setSubtitle(userProfile.companyName)

                itemUserProfileCity.setSubtitle(userProfile.cityName)

                itemUserProfileMakePostContainer.root.isVisible = userProfile.makePostVisible
                itemUserProfileMakePostContainer.makePostAvatarImage.loadImage(
                    userProfile.makePostPhotoUrl,
                    R.drawable.ic_avatar_placeholder,
                    true
                )
                // The make-post block shows only its avatar and container. The video and image
                // buttons are always hidden.
                itemUserProfileMakePostContainer.makeVideoButton.isVisible = false
                itemUserProfileMakePostContainer.makeImageButton.isVisible = false

                // These listeners take the callbacks copied at holder creation. A null callback is
                // passed through as it is.
                itemUserProfileWriteMessageButton.setOnRippleClickListener(onWriteMessageButtonClick)
                itemUserProfileSubscribeToUserButton.setOnRippleClickListener(onSubscribeToUserButtonClick)
                itemUserProfileUnsubscribeFromUserButton.setOnRippleClickListener(onUnsubscribeFromUserButtonClick)
                itemUserProfileEditSelfProfileButton.setOnRippleClickListener(onEditSelfProfileButtonClick)
                itemUserProfileDetailButton.setOnRippleClickListener(onDetailsButtonClick)
                itemUserProfileMakePostContainer.root.setOnRippleClickListener(onMakePostContainerClick)
            }
        }

        /**
         * Keeps the two buttons mutually exclusive, so exactly one of them is visible at a time.
         */
        private fun showSubscribeToUserButton(show: Boolean) {
            with(binding) {
                itemUserProfileSubscribeToUserButton.isVisible = show
                itemUserProfileUnsubscribeFromUserButton.isVisible = !show
            }
        }
    }

    companion object {

        /**
         * With one position, getItemViewType returns 0, which is the only type that
         * onCreateViewHolder accepts.
         */
        private const val USER_PROFILE_VIEW_TYPE = 0
        /**
         * Bounds the loop in onAttachedToRecyclerView that sets pool limits per view type.
         */
        private const val VIEW_TYPE_COUNT = 1
    }
}
