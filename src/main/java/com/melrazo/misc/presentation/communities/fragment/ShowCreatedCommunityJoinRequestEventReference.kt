/*
 * Forwards each Event to showCreatedCommunityJoinRequestEvent on the fragment captured when this
 * wrapper was built.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.Event

internal class ShowCreatedCommunityJoinRequestEventReference(
    private val receiver: CommunityFragment
) : (Event) -> Unit by receiver::showCreatedCommunityJoinRequestEvent
