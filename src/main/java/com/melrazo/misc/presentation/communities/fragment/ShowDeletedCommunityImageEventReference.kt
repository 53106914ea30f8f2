/*
 * Passes each Event unchanged to the fragment's showDeletedCommunityImageEvent, and the receiver
 * is fixed at construction.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.Event

internal class ShowDeletedCommunityImageEventReference(
    private val receiver: CommunityFragment
) : (Event) -> Unit by receiver::showDeletedCommunityImageEvent
