/*
 * Forwards every Event it is invoked with to the fragment's showRemovedCommunityJoinRequestEvent.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.Event

internal class ShowRemovedCommunityJoinRequestEventReference(
    private val receiver: CommunityFragment
) : (Event) -> Unit by receiver::showRemovedCommunityJoinRequestEvent
