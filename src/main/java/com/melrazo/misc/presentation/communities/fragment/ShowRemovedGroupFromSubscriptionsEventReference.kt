/*
 * Each Event is forwarded to showRemovedGroupFromSubscriptionsEvent on the fragment fixed at
 * construction.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.Event

internal class ShowRemovedGroupFromSubscriptionsEventReference(
    private val receiver: CommunityFragment
) : (Event) -> Unit by receiver::showRemovedGroupFromSubscriptionsEvent
