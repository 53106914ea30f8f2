/*
 * Shows paged community users. One ButtonType for the whole adapter picks each row's trailing
 * control: none, a menu button or a selection checkbox. Each ViewHolder wires its controls once in
 * init, and bind only swaps in the current model, so the handlers always act on the user bound
 * last. Checkbox changes are stored in the model's selected flag and reported to the Listener, and
 * bind reads that flag back.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.misc.databinding.ItemCommunitySubscriberBinding

class CommunityRecommendUsersAdapter(
    private val buttonType: ButtonType,
    private val listener: Listener
) : PagingDataAdapter<CommunitySubscriberModel, CommunityRecommendUsersAdapter.ViewHolder>(
    DIFF_CALLBACK
) {
    enum class ButtonType {
        NONE,
        MISC_BUTTON,
        CHECKBOX,
    }

    interface Listener {
        fun onClickCommunityUserMenu(userId: String)
        fun onCheckedCommunityUser(userId: String)
        fun onUncheckedCommunityUser(userId: String)
    }

    companion object {
        /**
         * Rows are matched by id alone, so a model that changed but kept its id still counts as
         * the same item.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<CommunitySubscriberModel>(
            { oldItem, newItem -> oldItem.id == newItem.id }
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommunitySubscriberBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, buttonType, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem is null for placeholders, and such a holder keeps showing what it last bound.
        getItem(position)?.let { holder.bind(it) }
    }

    class ViewHolder(
        private val binding: ItemCommunitySubscriberBinding,
        buttonType: ButtonType,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind and read by the handlers from init, so a row must be bound before any of its
         * controls is clicked.
         */
        private lateinit var currentUser: CommunitySubscriberModel

        init {
            binding.communitySubscriberMenuMiscButton.apply {
                isVisible = buttonType == ButtonType.MISC_BUTTON
                if (isVisible) setOnRippleClickListener {
                    listener.onClickCommunityUserMenu(currentUser.id)
                }
            }
            binding.communitySubscriberCheckbox.apply {
                isVisible = buttonType == ButtonType.CHECKBOX
                if (isVisible) {
                    setOnRippleClickListener {
                        updateCheckedUser(isChecked)
                    }
                    // Clicking the whole row toggles the checkbox
                    itemView.setOnRippleClickListener {
                        // A row click does not pass through the checkbox, so its state is flipped
                        // here before it is reported.
                        isChecked = !isChecked
                        updateCheckedUser(isChecked)
                    }
                }
            }
        }

        fun bind(model: CommunitySubscriberModel) = with(binding) {
            currentUser = model
            communitySubscriberNameText.setText(model.name)
            // Joins the non-null parts with a space. Position "Manager" with a null company gives
            // "Manager". When both are null the empty string becomes null.
            communitySubscriberTypeText.setTextOrMakeGone(
                listOfNotNull(model.position, model.companyName)
                    .joinToString(" ")
                    .takeIf { it.isNotEmpty() }
            )
            binding.communitySubscriberAvatarImage.loadImage(
                model.photoUrl,
                R.drawable.ic_avatar_placeholder,
                true
            )
            // Holders are reused, so the checked state is reloaded from the model on every bind
            // instead of carrying over from the previous user.
            if (binding.communitySubscriberCheckbox.isVisible) binding.communitySubscriberCheckbox.isChecked = model.selected
        }

        private fun updateCheckedUser(isChecked: Boolean) {
            // Storing the choice on the model lets bind restore it after the row scrolls away and
            // is rebound.
            currentUser.selected = isChecked
            if (isChecked) listener.onCheckedCommunityUser(currentUser.id)
            else listener.onUncheckedCommunityUser(currentUser.id)
        }
    }
}
