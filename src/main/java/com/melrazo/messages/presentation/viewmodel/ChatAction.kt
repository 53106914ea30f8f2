/*
 * Chat screen commands; the sole one clears the message text input.
 */
package com.melrazo.messages.presentation.viewmodel

sealed class ChatAction {
    data object ClearMessageTextInput : ChatAction()
}
