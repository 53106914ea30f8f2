/*
 * Shows chat messages in a RecyclerView, choosing between an own-message layout and an
 * other-message layout by comparing each author with the current user id. The adapter holds its
 * attached RecyclerView so that submitListAndScrollToLastPosition can scroll once the new list is
 * committed. setUserSocial sets the current user id and rebinds every row, and onEmpty fires
 * whenever an empty list is submitted.
 */
package com.melrazo.messages.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.formatter.DateTimeFormatter
import com.melrazo.core.presentation.util.delegates.weakReference
import com.melrazo.messages.R
import com.melrazo.messages.databinding.ItemChatMessageBinding
import com.melrazo.messages.databinding.ItemChatMyMessageBinding

import java.util.Date

class ChatAdapter : ListAdapter<ChatMessage, ChatAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Set on attach and cleared on detach; read only by the scroll callback, which does nothing
     * while it is null.
     */
    private var recyclerView: RecyclerView? by weakReference()

    /**
     * Null until setUserSocial runs; while null, every message whose author has a non-null id is
     * shown as someone else's.
     */
    private var currentUserId: String? = null

    /**
     * Invoked after each submitList call with an empty list, but not for a null list.
     */
    var onEmpty: (() -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * A message with no author, or whose author id equals currentUserId, counts as the user's own.
     * For example, author id "b" with currentUserId "a" gives CHAT_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).author?.id != currentUserId &&
            getItem(position).author != null
        ) {
            CHAT_ITEM
        } else {
            CHAT_MY_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getLayoutInflater()
        return when (viewType) {
            CHAT_ITEM -> ViewHolder(ItemChatMessageBinding.inflate(inflater, parent, false).root)
            // Only own messages get a status icon.
            CHAT_MY_ITEM -> ViewHolder(
                itemView = ItemChatMyMessageBinding.inflate(inflater, parent, false).root,
                showStatus = true
            )
            else -> throw IllegalStateException("Unknown viewType = $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * onEmpty runs right after the list is handed to ListAdapter, whether or not the diff has
     * committed yet.
     */
    override fun submitList(list: MutableList<ChatMessage>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
        if (list?.isEmpty() == true) {
            onEmpty?.invoke()
        }
    }

    override fun submitList(list: MutableList<ChatMessage>?) {
        super.submitList(list)
        if (list?.isEmpty() == true) {
            onEmpty?.invoke()
        }
    }

    fun setUserSocial(userSocial: UserSocialModel?) {
        currentUserId = userSocial?.id
        // Marks all current rows as changed so that they bind again with the new user id.
        notifyItemRangeChanged(0, itemCount)
    }

    fun submitListAndScrollToLastPosition(list: List<ChatMessage>) {
        // Captured before submitting, so the commit callback can tell a first load from an update.
        // Inside the callback, itemCount is the count after the commit: for example, 0 before and
        // 20 after jumps straight to position 19, while 20 before and 21 after smooth-scrolls to
        // 20.
        val countBeforeList = itemCount
        submitList(
            list.toMutableList(),
            Runnable {
                if (itemCount == 0) return@Runnable
                if (countBeforeList == 0) {
                    recyclerView?.scrollToPosition(itemCount - 1)
                } else {
                    recyclerView?.smoothScrollToPosition(itemCount - 1)
                }
            })
    }

    class ViewHolder(
        itemView: View,
        private val showStatus: Boolean = false
    ) : RecyclerView.ViewHolder(itemView) {

        private val message: TextView = itemView.findViewById<TextView>(R.id.chat_message)!!
        private val datTime: TextView = itemView.findViewById<TextView>(R.id.chat_date_time)!!
        /**
         * Nullable, since findViewById returns null when the inflated layout has no status view.
         */
        private val image: ImageView? = itemView.findViewById(R.id.chat_message_status)

        fun bind(model: ChatMessage) {
            message.text = model.body
            setStatus(model)
            setDateTime(model.createdAt)
        }

        private fun setStatus(message: ChatMessage) {
            if (!showStatus) return
            // For example, participant "p" with unread ["p"] shows unread, with unread [] shows
            // read, and a null unread list shows unread.
            val participantId = message.chat?.participant?.id
            // Read only when the participant is known and absent from a present unread list
            val resId =
                if (participantId == null || message.unread?.contains(participantId) != false) com.melrazo.core.R.drawable.ic_unread_message
                else com.melrazo.core.R.drawable.ic_read_message
            image?.setImageResource(resId)
        }

        private fun setDateTime(dateTime: Date) {
            this.datTime.text = DateTimeFormatter.getFormattedMessageDateTime(
                dateTime = dateTime,
                context = datTime.context
            )
        }
    }

    companion object {
        private const val CHAT_MY_ITEM = 0
        private const val CHAT_ITEM = 1

        /**
         * Rows are treated as the same item when their message ids match.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<ChatMessage>(
            { old, new ->
                old.id == new.id
            }
        )
    }
}
