/*
 * Shows the user's chats as a paged list: the other participant's avatar and name, the last
 * message, its date and the unread counter, which hides at zero. The other participant is found by
 * excluding the current user, so rows rebind when setCurrentUser brings a new one. A tap opens the
 * chat, a long tap asks to delete it; both go to the callbacks set through the setters.
 */
package com.melrazo.messages.presentation.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.messages.databinding.ItemChatBinding

class ChatsAdapter : PagingDataAdapter<ChatsModel, ChatsAdapter.ViewHolder>(DIFF_CALLBACK) {

    private var onChatsItemClick: ((ChatsModel) -> Unit)? = null
    private var onDeleteChatClick: ((ChatsModel) -> Unit)? = null
    private var currentUser: UserSocialModel? = null

    fun setOnChatsItemClick(listener: (ChatsModel) -> Unit) {
        onChatsItemClick = listener
    }

    fun setOnDeleteChatClick(listener: (ChatsModel) -> Unit) {
        onDeleteChatClick = listener
    }

    fun setCurrentUser(user: UserSocialModel?) {
        currentUser = user
        notifyItemRangeChanged(0, itemCount)
    }

    fun needToRefresh(needToRefresh: Boolean) {
        if (needToRefresh) refresh()
    }

    /**
     * The server hides the deleted chat for this user, so reloading drops its row.
     */
    fun deleteChat(chatId: String) {
        if (snapshot().items.any { it.id == chatId }) refresh()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.getBinding(ItemChatBinding::inflate))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chat = getItem(position) ?: return
        holder.bind(chat)
    }

    inner class ViewHolder(private val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chat: ChatsModel) = with(binding) {
            val user = currentUser
            val participant = if (user != null) {
                chat.getParticipant(user.id, user.name.orEmpty())
            } else {
                chat.participants?.firstOrNull()
            }
            itemChatPhoto.loadImage(participant?.photoUrl, R.drawable.ic_avatar_placeholder, true)
            itemChatName.text = participant?.name.orEmpty()
            itemChatMessage.text = chat.message
            itemChatLastMsgDateTime.text = chat.dateTime.print(DATE_FORMAT)
            itemChatCounter.isVisible = chat.counter > 0
            itemChatCounter.text = chat.counter.toString()
            root.setOnClickListener { onChatsItemClick?.invoke(chat) }
            root.setOnLongClickListener {
                onDeleteChatClick?.invoke(chat)
                true
            }
        }
    }

    companion object {
        private const val DATE_FORMAT = "dd.MM.yyyy HH:mm"

        private val DIFF_CALLBACK = SimpleItemDiffCallback<ChatsModel>({ old, new -> old.id == new.id })
    }
}
