package com.melrazo.core.presentation.util

import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.users.UserSocialModel

/**
 * Maps a community's visibility and the current user's membership flags to UI decisions.
 */
object CommunityUtils {

    /**
     * Returns true for a hidden community the user is not subscribed to, or a private one with
     * neither a subscription nor a pending request; public communities always return false.
     */
    fun hideCommunityOptionsMenu(community: CommunityModel): Boolean {
        return when {
            community.type == CommunityType.HIDDEN && !community.isGroupSubscription -> {
                true
            }

            community.type == CommunityType.PRIVATE && !community.isGroupSubscription && !community.isGroupRequest -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Checks admin rights first, then membership flags in order. Because the when has no else,
     * CommunityType must have exactly these three values.
     */
    fun getCommunityUserType(
        community: CommunityModel,
        currentUserSocial: UserSocialModel?
    ): CommunityUserType? {
        val currentUserIsAdmin = community.isAdmin(currentUserSocial)

        return when (community.type) {
            CommunityType.PUBLIC -> {
                when {
                    currentUserIsAdmin -> CommunityUserType.PUBLIC_ADMIN

                    community.isGroupSubscription -> CommunityUserType.PUBLIC_SUBSCRIBER

                    !community.isGroupSubscription -> CommunityUserType.PUBLIC_NON_SUBSCRIBER

                    else -> null
                }
            }

            CommunityType.PRIVATE -> {
                when {
                    currentUserIsAdmin -> CommunityUserType.PRIVATE_ADMIN

                    // The request is checked before the subscription, so a private community with
                    // both flags set yields PRIVATE_SEND_REQUEST.
                    community.isGroupRequest -> CommunityUserType.PRIVATE_SEND_REQUEST

                    community.isGroupSubscription -> CommunityUserType.PRIVATE_SUBSCRIBER

                    !community.isGroupSubscription -> CommunityUserType.PRIVATE_NON_SUBSCRIBER

                    else -> null
                }
            }

            CommunityType.HIDDEN -> {
                when {
                    currentUserIsAdmin -> CommunityUserType.HIDDEN_ADMIN

                    community.isGroupSubscription -> CommunityUserType.HIDDEN_SUBSCRIBER

                    !community.isGroupSubscription -> CommunityUserType.HIDDEN_NON_SUBSCRIBER

                    else -> null
                }
            }
        }
    }

}
