/*
 * Lists community subscribers from an in-memory list, and one ButtonType for the whole adapter
 * picks each row's trailing control. updateSubscribers and setCommunityAdminId change the data and
 * then rebind every row; the admin id only affects MISC_BUTTON_WITHOUT_ADMIN mode. Callbacks reach
 * each holder when it is created. bind resets visibility and handlers on every call and stores
 * checkbox changes in the model's selected flag before reporting them as add or remove.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.misc.databinding.ItemCommunitySubscriberBinding

class CommunitySubscribersAdapter(
    private val buttonType: ButtonType
) : RecyclerView.Adapter<CommunitySubscribersAdapter.CommunitySubscriberVH>() {

    enum class ButtonType {
        NONE,
        MISC_BUTTON,
        MISC_BUTTON_WITHOUT_ADMIN,
        CHECKBOX,
    }

    private val subscribers = ArrayList<CommunitySubscriberModel>()
    private var communityAdminId = ""
    /**
     * These callbacks are copied into each holder when it is created, so they must be set before
     * the list builds its first rows; later changes do not reach existing holders.
     */
    var onAddSubscriberClick: ((String) -> Unit)? = null
    var onRemoveSubscriberClick: ((String) -> Unit)? = null
    var onSubscriberMenuClick: ((String) -> Unit)? = null

    override fun getItemCount() = subscribers.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommunitySubscriberVH.create(
            parent,
            buttonType,
            onAddSubscriberClick,
            onRemoveSubscriberClick,
            onSubscriberMenuClick
        )

    /**
     * getOrNull turns an out-of-range position into null, and bind then leaves the row untouched.
     */
    override fun onBindViewHolder(holder: CommunitySubscriberVH, position: Int) =
        holder.bind(subscribers.getOrNull(position), communityAdminId)

    fun updateSubscribers(newSubscribers: List<CommunitySubscriberModel>) {
        subscribers.clear()
        subscribers.addAll(newSubscribers)
        notifyDataSetChanged()
    }

    fun setCommunityAdminId(communityAdminId: String) {
        this.communityAdminId = communityAdminId
        notifyItemRangeChanged(0, itemCount)
    }

    class CommunitySubscriberVH private constructor(
        private val binding: ItemCommunitySubscriberBinding,
        private val buttonType: ButtonType,
        private val onAddButtonClick: ((String) -> Unit)?,
        private val onRemoveButtonClick: ((String) -> Unit)?,
        private val onMenuButtonClick: ((String) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subscriber: CommunitySubscriberModel?, communityAdminId: String) {
            subscriber?.let {
                val isSubscriberCommunityAdmin = it.id == communityAdminId

                binding.communitySubscriberAvatarImage.loadImage(
                    it.photoUrl,
                    R.drawable.ic_avatar_placeholder,
                    true
                )
                binding.communitySubscriberNameText.setText(it.name)

                // Fills TYPE_FORMAT with the position, then the company. trim removes the
                // separator when one side is empty, so "Manager" with "" gives "Manager".
                val type = String.format(TYPE_FORMAT, it.position, it.companyName).trim()
                binding.communitySubscriberTypeText.setText(type)
                binding.communitySubscriberTypeText.isVisible =
                    binding.communitySubscriberTypeText.text.isNotBlank()

                binding.communitySubscriberMenuMiscButton.apply {
                    // In MISC_BUTTON_WITHOUT_ADMIN mode the community admin gets no menu
                    isVisible = buttonType == ButtonType.MISC_BUTTON
                            || buttonType == ButtonType.MISC_BUTTON_WITHOUT_ADMIN && !isSubscriberCommunityAdmin
                    // Replaced on every bind so the click reports the subscriber now in this row,
                    // not one from an earlier bind.
                    setOnSingleClickListener { onMenuButtonClick?.invoke(it.id) }
                }
                binding.communitySubscriberCheckbox.apply {
                    isVisible = buttonType == ButtonType.CHECKBOX
                    if (isVisible) {
                        isChecked = it.selected
                    }
                    setOnSingleClickListener {
                        updateSelectedSubscriber(it, isChecked)
                    }
                }
                // Only CHECKBOX mode gets a row handler, and since buttonType is fixed for the
                // adapter, no row in another mode ever has one to clear.
                if (buttonType == ButtonType.CHECKBOX) {
                    binding.root.setOnSingleClickListener {
                        binding.communitySubscriberCheckbox.run {
                            // A row click does not pass through the checkbox, so its state is
                            // flipped here first.
                            isChecked = !isChecked
                            updateSelectedSubscriber(it, isChecked)
                        }
                    }
                }
            }
        }

        private fun updateSelectedSubscriber(subscriber: CommunitySubscriberModel, isChecked: Boolean) {
            // Writing selected back to the model lets the next bind restore the checkbox for this
            // subscriber.
            subscriber.selected = isChecked
            if (isChecked) onAddButtonClick?.invoke(subscriber.id)
            else onRemoveButtonClick?.invoke(subscriber.id)
        }

        companion object {
            /**
             * Builds a holder from the binding that getBinding makes with
             * ItemCommunitySubscriberBinding::inflate. Any callback left out stays null, and its
             * clicks do nothing.
             */
            fun create(
                parent: ViewGroup,
                buttonType: ButtonType,
                onAddButtonClick: ((String) -> Unit)? = null,
                onRemoveButtonClick: ((String) -> Unit)? = null,
                onMenuButtonClick: ((String) -> Unit)? = null,
            ) = CommunitySubscriberVH(
                parent.getBinding(ItemCommunitySubscriberBinding::inflate),
                buttonType,
                onAddButtonClick,
                onRemoveButtonClick,
                onMenuButtonClick,
            )
        }
    }

    companion object {
        private const val TYPE_FORMAT = "%s %s"
    }
}
