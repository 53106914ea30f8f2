/*
 * Callbacks a feed list raises for per-post actions; author and share callbacks get only an id,
 * the others get the whole post model.
 */
package com.melrazo.core.presentation.adapter.interactions

import com.melrazo.core.domain.models.feed.FeedPostModel

interface FeedPostsInteraction {
    fun onClickAuthorPost(userId: String)
    fun onClickLikePost(post: FeedPostModel)
    fun onClickCommentPost(post: FeedPostModel)
    fun onClickSharePost(postId: String)
    fun onClickPost(post: FeedPostModel)
    fun onClickPostMenuButton(post: FeedPostModel)
}
