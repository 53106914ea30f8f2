/*
 * Passes each ContentEvent of String to the held fragment's showDeletedFeedPostIdEvent without
 * changing it.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.presentation.extension.ContentEvent

internal class ShowDeletedFeedPostIdEventReference(
    private val receiver: CommunityFragment
) : (ContentEvent<String>) -> Unit by receiver::showDeletedFeedPostIdEvent
