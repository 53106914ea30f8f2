/*
 * Each Event it receives is handed straight to the held fragment's
 * showAddedGroupFromSubscriptionsEvent.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.Event

internal class ShowAddedGroupFromSubscriptionsEventReference(
    private val receiver: CommunityFragment
) : (Event) -> Unit by receiver::showAddedGroupFromSubscriptionsEvent
