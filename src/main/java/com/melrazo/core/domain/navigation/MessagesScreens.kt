/*
 * Declares the Cicerone screens for messages; each method returns a Screen, with models or ids
 * passed as the screen's input.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel

interface MessagesScreens {
    fun main(): Screen
    fun feedback(model: FeedbackModel): Screen
    fun feedbackHistory(model: FeedbackModel): Screen
    /**
     * Every argument has a default, so chat() alone is a valid call.
     */
    fun chat(
        chats: ChatsModel? = null,
        participant: ChatParticipantModel? = null,
        isSupport: Boolean = false
    ): Screen
    fun participants(): Screen
    fun feedbackFilter(): Screen
    fun notificationsFilter(): Screen
    fun notificationsSearch(): Screen
    fun negotiationCreate(responseId: String): Screen
    fun negotiationsFilter(): Screen
    fun negotiationsSearch(): Screen
    fun searchParticipants(): Screen
}
