/*
 * Maps each messages-module destination to a FragmentScreen that holds a navigation resource id.
 * Where the target needs input, the screen also carries an arguments Bundle built by that
 * fragment's own getArgumentsBundle, so key names stay with the fragment that reads them. Screens
 * without input carry only the id.
 */
package com.melrazo.messages.data.navigation

import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.MessagesScreens
import com.melrazo.messages.R
import com.melrazo.messages.presentation.fragment.ChatFragment
import com.melrazo.messages.presentation.fragment.FeedbackFragment
import com.melrazo.messages.presentation.fragment.FeedbackHistoryFragment
import com.melrazo.messages.presentation.fragment.NegotiationCreateFragment

class MessagesScreensImpl : MessagesScreens {

    /**
     * Targets the graph id itself rather than an action id like every other screen here.
     */
    override fun main(): FragmentScreen =
        FragmentScreen(R.id.graphMessages)

    /**
     * The model is packed by FeedbackFragment, so that fragment must read the bundle with matching
     * keys.
     */
    override fun feedback(model: FeedbackModel): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToFeedback, FeedbackFragment.getArgumentsBundle(model))

    /**
     * The action id names feedback as its source, unlike the messages-based actions around it, and
     * FeedbackHistoryFragment builds the bundle.
     */
    override fun feedbackHistory(model: FeedbackModel): FragmentScreen =
        FragmentScreen(R.id.actionFromFeedbackToFeedbackHistory, FeedbackHistoryFragment.getArgumentsBundle(model))

    override fun feedbackFilter(): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToFeedbackFilter)

    override fun notificationsFilter(): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToNotificationsFilter)

    override fun notificationsSearch(): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToNotificationsSearch)

    override fun negotiationsFilter(): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToNegotiationsFilter)

    override fun negotiationsSearch(): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToNegotiationsSearch)

    /**
     * responseId goes into the create fragment's bundle unchanged; no check is made that it is
     * non-empty.
     */
    override fun negotiationCreate(responseId: String): FragmentScreen =
        FragmentScreen(
            fragmentId = R.id.actionFromMessagesToNegotiationCreate,
            args = NegotiationCreateFragment.getArgumentsBundle(responseId)
        )

    /**
     * chats and participant may both be null and are passed through as is with isSupport, leaving
     * ChatFragment to decide what a missing value means.
     */
    override fun chat(chats: ChatsModel?, participant: ChatParticipantModel?, isSupport: Boolean): FragmentScreen =
        FragmentScreen(
            fragmentId = R.id.actionFromMessagesToChat,
            args = ChatFragment.getArgumentsBundle(chats, participant, isSupport)
        )

    override fun participants(): FragmentScreen =
        FragmentScreen(R.id.actionFromMessagesToParticipants)

    /**
     * The action id names participants as its source rather than messages.
     */
    override fun searchParticipants(): FragmentScreen =
        FragmentScreen(R.id.actionFromParticipantsToSearchParticipants)
}
