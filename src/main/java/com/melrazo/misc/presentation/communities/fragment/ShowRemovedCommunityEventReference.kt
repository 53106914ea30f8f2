/*
 * Invoking it with an Event calls showRemovedCommunityEvent on the held fragment.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.Event

internal class ShowRemovedCommunityEventReference(
    private val receiver: CommunityFragment
) : (Event) -> Unit by receiver::showRemovedCommunityEvent
