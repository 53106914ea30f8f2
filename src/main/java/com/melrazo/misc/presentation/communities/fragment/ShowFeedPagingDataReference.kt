/*
 * Delivers each PagingData of FeedPostModel items unchanged to the held fragment's
 * showFeedPagingData.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.paging.PagingData
import com.melrazo.core.domain.models.feed.FeedPostModel

internal class ShowFeedPagingDataReference(
    private val receiver: CommunityFragment
) : (PagingData<FeedPostModel>) -> Unit by receiver::showFeedPagingData
