/*
 * Turns feed navigation requests into FragmentScreen values using IDs from core's R; only post
 * details carries arguments.
 */
package com.melrazo.rostrud.data.navigation

import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.navigation.FeedScreens
import com.melrazo.core.domain.navigation.FragmentScreen

class FeedScreensImpl : FeedScreens {

    override fun main(): FragmentScreen = FragmentScreen(R.id.graphFeed)

    override fun createFeedPost(): FragmentScreen =
        FragmentScreen(R.id.action_global_createFeedPostFragment)

    /**
     * The post goes under the literal key "post_argument", which the details screen must read.
     * bundleOf throws at runtime if FeedPostModel is not a type a Bundle accepts.
     */
    override fun feedPostDetails(model: FeedPostModel): FragmentScreen =
        FragmentScreen(
            R.id.action_global_feedPostDetailsFragment,
            bundle = bundleOf("post_argument" to model)
        )

    override fun complainReasonFeedPost(): FragmentScreen =
        FragmentScreen(R.id.action_global_complainReasonFeedPostFragment)

    override fun complainCommentFeedPost(): FragmentScreen =
        FragmentScreen(R.id.action_complainReasonFeedPostFragment_to_complainCommentFeedPostFragment)
}
