/*
 * The two subscription actions on a user profile, as a sealed set.
 */
package com.melrazo.misc.presentation.profile

sealed interface UserProfileAction {

    data object SubscribeToUser : UserProfileAction

    data object UnsubscribeFromUser : UserProfileAction
}
