/*
 * Shows a paged list of users, each row with a name, an optional position-and-company line, an
 * avatar and at most one trailing control chosen by ButtonType. The adapter passes its ButtonType
 * and Listener into every ViewHolder it creates. Each holder wires its click handlers once, when
 * it is constructed. Those handlers read currentUser, which bind replaces, so a click always
 * reports the id of the user the row last showed. Checkbox changes are written back into the
 * model's selected flag, and bind reads that flag again when a row is reused.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.misc.databinding.ItemCommunitySubscriberBinding

class CommunityUsersAdapter(
    private val buttonType: ButtonType,
    private val listener: Listener
) : PagingDataAdapter<UserSocialModel, CommunityUsersAdapter.ViewHolder>(DIFF_CALLBACK) {

    enum class ButtonType { NONE, MISC_BUTTON, CHECKBOX }

    companion object {
        /**
         * Two items count as the same row when their ids match.
         */
        private val DIFF_CALLBACK =
            SimpleItemDiffCallback<UserSocialModel>({ oldItem, newItem -> oldItem.id == newItem.id })
    }

    interface Listener {
        fun onClickCommunityUserMenu(userId: String)
        fun onCheckedCommunityUser(userId: String)
        fun onUncheckedCommunityUser(userId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommunitySubscriberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(
            binding = binding,
            buttonType = buttonType,
            listener = listener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With placeholders, getItem returns null for items not yet loaded, and such a holder is
        // left unchanged.
        getItem(position)?.let { holder.bind(it) }
    }

    class ViewHolder(
        private val binding: ItemCommunitySubscriberBinding,
        buttonType: ButtonType,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind; a listener firing before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var currentUser: UserSocialModel

        init {
            with(binding.communitySubscriberMenuMiscButton) {
                // Visibility is fixed per holder, and handlers are attached only to the control
                // that is shown, once rather than on every bind.
                isVisible = (buttonType == ButtonType.MISC_BUTTON)
                if (isVisible) {
                    setOnRippleClickListener {
                        listener.onClickCommunityUserMenu(currentUser.id)
                    }
                }
            }
            with(binding.communitySubscriberCheckbox) {
                isVisible = (buttonType == ButtonType.CHECKBOX)
                if (isVisible) {
                    setOnRippleClickListener {
                        // A CompoundButton toggles itself before its click listener runs, so
                        // isChecked here is already the new state.
                        updateCheckedUser(isChecked)
                    }
                    // A click on the whole item toggles the checkbox as well
                    itemView.setOnRippleClickListener {
                        // A click on the row does not reach the checkbox, so the state is flipped
                        // by hand: an unchecked box becomes true and onCheckedCommunityUser fires.
                        isChecked = isChecked.not()
                        updateCheckedUser(isChecked)
                    }
                }
            }
        }

        fun bind(model: UserSocialModel) {
            this@ViewHolder.currentUser = model
            with(binding) {
                communitySubscriberNameText.text = model.name
                // With position "Designer" and no company, this shows "Designer". If both are null
                // the joined string is empty, it becomes null, and the line is hidden.
                communitySubscriberTypeText.setTextOrMakeGone(
                    listOfNotNull(
                        model.lastExperience?.position,
                        model.lastExperience?.company?.name
                    )
                        .joinToString(" ")
                        .takeIf { it.isNotEmpty() }
                )
                communitySubscriberAvatarImage.loadImage(
                    model.photoUrl,
                    R.drawable.ic_avatar_placeholder,
                    true,
                )
                // Only checkbox mode restores the state, from the flag that updateCheckedUser
                // keeps in step, so a recycled row does not keep the previous user's tick.
                if (communitySubscriberCheckbox.isVisible) {
                    communitySubscriberCheckbox.isChecked = model.selected
                }
            }
        }

        private fun updateCheckedUser(isChecked: Boolean) {
            // The model object is changed in place, so the paged data keeps the choice when the
            // row scrolls back into view.
            currentUser.selected = isChecked
            if (isChecked) {
                listener.onCheckedCommunityUser(currentUser.id)
            } else {
                listener.onUncheckedCommunityUser(currentUser.id)
            }
        }
    }
}
