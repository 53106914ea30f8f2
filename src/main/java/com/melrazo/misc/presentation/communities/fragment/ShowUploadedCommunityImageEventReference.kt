/*
 * Wraps the fragment given at construction, and each ContentEvent carrying a CommunityImageModel
 * goes unchanged to its showUploadedCommunityImageEvent.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.domain.models.communities.CommunityImageModel
import com.melrazo.core.presentation.extension.ContentEvent

internal class ShowUploadedCommunityImageEventReference(
    private val receiver: CommunityFragment
) : (ContentEvent<CommunityImageModel>) -> Unit by receiver::showUploadedCommunityImageEvent
