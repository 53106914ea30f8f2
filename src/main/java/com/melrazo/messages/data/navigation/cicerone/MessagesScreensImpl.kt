/*
 * Maps each destination of the messages module's navigation contract to a Cicerone FragmentScreen,
 * pairing a fixed string key with a lambda that builds the fragment through its getInstance
 * factory. Arguments such as feedback models, a response id or chat data are captured by the
 * lambda and only reach the factory when the fragment is actually created. The class holds no
 * state, so every call returns a fresh screen description and the order of calls does not matter.
 */
package com.melrazo.messages.data.navigation.cicerone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.navigation.MessagesScreens
import com.melrazo.messages.presentation.fragment.ChatFragment
import com.melrazo.messages.presentation.fragment.FeedbackFilterFragment
import com.melrazo.messages.presentation.fragment.FeedbackFragment
import com.melrazo.messages.presentation.fragment.FeedbackHistoryFragment
import com.melrazo.messages.presentation.fragment.MessagesFragment
import com.melrazo.messages.presentation.fragment.NegotiationCreateFragment
import com.melrazo.messages.presentation.fragment.NegotiationsFilterFragment
import com.melrazo.messages.presentation.fragment.NegotiationsSearchFragment
import com.melrazo.messages.presentation.fragment.NotificationsFilterFragment
import com.melrazo.messages.presentation.fragment.NotificationsSearchFragment
import com.melrazo.messages.presentation.fragment.ParticipantsFragment
import com.melrazo.messages.presentation.fragment.SearchParticipantsFragment

/**
 * Has no constructor parameters or fields, so any instance behaves exactly like any other.
 */
class MessagesScreensImpl() : MessagesScreens {

    /**
     * Each key is the fragment class name written as a string literal, so renaming a fragment
     * class leaves its key unchanged.
     */
    override fun main() = FragmentScreen("MessagesFragment") { MessagesFragment.getInstance() }

    override fun feedback(model: FeedbackModel) = FragmentScreen("FeedbackFragment") { FeedbackFragment.getInstance(model) }

    override fun feedbackHistory(model: FeedbackModel) = FragmentScreen("FeedbackHistoryFragment") { FeedbackHistoryFragment.getInstance(model) }

    override fun feedbackFilter() = FragmentScreen("FeedbackFilterFragment") {
        FeedbackFilterFragment.getInstance()
    }

    override fun notificationsFilter() = FragmentScreen("NotificationsFilterFragment") {
        NotificationsFilterFragment.getInstance()
    }

    override fun notificationsSearch() = FragmentScreen("NotificationsSearchFragment") {
        NotificationsSearchFragment.getInstance()
    }

    override fun negotiationsFilter() = FragmentScreen("NegotiationsFilterFragment") {
        NegotiationsFilterFragment.instance
    }

    override fun negotiationsSearch() = FragmentScreen("NegotiationsSearchFragment") {
        NegotiationsSearchFragment.getInstance()
    }

    /**
     * Declares Screen as its return type, while the sibling methods return the inferred
     * FragmentScreen type.
     */
    override fun negotiationCreate(responseId: String): Screen {
        return FragmentScreen("NegotiationCreateFragment") { NegotiationCreateFragment.getInstance(responseId) }
    }

    /**
     * Both chat and participant may be null and are passed through as they are. The key stays
     * "ChatFragment" whatever the arguments, so every chat screen shares one key.
     */
    override fun chat(
        chats: ChatsModel?,
        participant: ChatParticipantModel?,
        isSupport: Boolean
    ) = FragmentScreen("ChatFragment") { ChatFragment.getInstance(chats, participant, isSupport) }

    override fun participants() = FragmentScreen("ParticipantsFragment") {
        ParticipantsFragment.getInstance()
    }

    override fun searchParticipants() = FragmentScreen("SearchParticipantsFragment") {
        SearchParticipantsFragment.getInstance()
    }
}
