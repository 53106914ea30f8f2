/*
 * Adapts PostsService to PostsApi, with each method forwarding to a single API call and returning
 * its Single or Completable unchanged. There is no caching, retry or error mapping, so failures
 * reach the caller exactly as the API emits them.
 */
package com.melrazo.core.data.network.service

import com.google.gson.JsonArray
import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.response.CommentOfPostResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.service.api.PostsApi
import com.melrazo.core.domain.services.PostsService

import io.reactivex.Completable
import io.reactivex.Single

class PostsServiceImpl(private val api: PostsApi) : PostsService {

    /**
     * Paging values and the query are forwarded as given, with no range check or default here.
     */
    override fun getFeedPosts(perPage: Int, page: Int, query: String): Single<List<FeedPostResponse>> =
        api.getFeed(perPage, page, query)

    /**
     * The user id is wrapped in a one-element JSON array as the body, so "u1" becomes ["u1"].
     */
    override fun addLikeToPost(postId: String, userId: String): Single<List<String>> =
        api.addLikeToPost(postId, JsonArray().apply { add(userId) })

    override fun removeLikeFromPost(postId: String, userId: String): Completable =
        api.removeLikeFromPost(postId, userId)

    override fun loadCommentsOfPost(postId: String): Single<List<CommentOfPostResponse>> =
        api.getAllCommentsOfPost(postId)

    override fun addCommentToPost(
        postId: String,
        addCommentRequest: AddCommentToPostRequest
    ): Single<CommentOfPostResponse> =
        api.addCommentToPost(postId, addCommentRequest)

    override fun getPost(postId: String): Single<FeedPostResponse> = api.getPost(postId)
    override fun deletePost(postId: String): Completable = api.deletePost(postId)
    override fun updatePost(postId: String, body: CreatePostRequest): Single<FeedPostResponse> = api.updatePost(postId,body)
}
