/*
 * Contract for feed posts and their comments. The feed is paged and searchable, and updates reuse
 * the create request type and emit the updated post. Liking a post emits a list of Strings, while
 * unliking only signals completion.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.response.CommentOfPostResponse
import com.melrazo.core.data.network.response.FeedPostResponse

import io.reactivex.Completable
import io.reactivex.Single

interface PostsService {

    fun getFeedPosts(
        perPage: Int,
        page: Int,
        query: String
    ): Single<List<FeedPostResponse>>

    fun getPost(postId: String): Single<FeedPostResponse>

    fun updatePost(
        postId: String,
        body: CreatePostRequest
    ): Single<FeedPostResponse>

    fun deletePost(postId: String): Completable

    fun addLikeToPost(postId: String, userId: String): Single<List<String>>

    fun removeLikeFromPost(postId: String, userId: String): Completable

    fun loadCommentsOfPost(postId: String): Single<List<CommentOfPostResponse>>

    /**
     * Emits the created comment, so it can be appended without reloading the whole list.
     */
    fun addCommentToPost(
        postId: String,
        addCommentRequest: AddCommentToPostRequest
    ): Single<CommentOfPostResponse>
}
