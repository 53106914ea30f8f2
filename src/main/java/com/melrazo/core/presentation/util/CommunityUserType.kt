package com.melrazo.core.presentation.util

/**
 * Roles a user can have in a community, by community visibility and membership state.
 */
enum class CommunityUserType {
    PUBLIC_NON_SUBSCRIBER,
    PUBLIC_SUBSCRIBER,
    PUBLIC_ADMIN,

    PRIVATE_NON_SUBSCRIBER,
    PRIVATE_SEND_REQUEST,
    PRIVATE_SUBSCRIBER,
    PRIVATE_ADMIN,

    HIDDEN_NON_SUBSCRIBER,
    HIDDEN_SUBSCRIBER,
    HIDDEN_ADMIN,
}
