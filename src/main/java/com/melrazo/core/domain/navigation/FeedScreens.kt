/*
 * Declares the Cicerone screen factory for feed navigation; only feedPostDetails needs input, a
 * FeedPostModel.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.models.feed.FeedPostModel

interface FeedScreens {
    fun main(): Screen
    fun createFeedPost(): Screen
    fun feedPostDetails(model: FeedPostModel): Screen
    fun complainReasonFeedPost(): Screen
    fun complainCommentFeedPost(): Screen
}
