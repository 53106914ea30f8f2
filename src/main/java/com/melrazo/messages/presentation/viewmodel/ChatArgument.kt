/*
 * Identifies which chat to open: the support chat, an existing chat, or a chat with a participant.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatsModel

sealed class ChatArgument {
    data object SupportChat : ChatArgument()
    data class Chat(
        val chats: ChatsModel
    ) : ChatArgument()
    data class ChatParticipant(
        val chatParticipant: ChatParticipantModel
    ) : ChatArgument()
    /**
     * invoke lets callers write ChatArgument(...) like a constructor.
     */
    companion object {
        // Support takes precedence, then an existing chat, then a participant
        operator fun invoke(
            chats: ChatsModel? = null,
            participant: ChatParticipantModel? = null,
            isSupport: Boolean = false
        ): ChatArgument {
            // With all defaults no branch matches and IllegalArgumentException is thrown; passing
            // both chats and participant yields Chat and ignores the participant.
            when {
                isSupport -> return SupportChat
                chats != null -> return Chat(chats)
                participant != null -> return ChatParticipant(participant)
                else -> throw IllegalArgumentException("ChatArgument can't be null")
            }
        }
    }
}
