/*
 * Post endpoints under api/posts: a paged feed with search, a single post, its comments, likes,
 * deletion, editing and adding comments. Sort order travels as a JSON object in the orderBy query
 * value. The feed defaults to createdAt -1 and comments to createdAt 1, so by default the two sort
 * in opposite directions. Editing reuses CreatePostRequest as its body.
 */
package com.melrazo.core.data.network.service.api

import com.google.gson.JsonArray
import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.response.CommentOfPostResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @description API для работы с постами
 */
interface PostsApi {

    /**
     * All of perPage, page and q are required. For example, page 2 with perPage 20 is sent as
     * page=2&perPage=20 alongside q, which must be passed even when no search is wanted.
     */
    @GET("api/posts")
    fun getFeed(
        @Query("perPage") perPage: Int,
        @Query("page") page: Int,
        @Query("q") query: String,
        @Query("orderBy") orderBy: String = "{\"createdAt\": -1}"
    ): Single<List<FeedPostResponse>>

    /**
     * Returns one FeedPostResponse, the same type the feed items use.
     */
    @GET("api/posts/{postId}")
    fun getPost(@Path("postId") postId: String): Single<FeedPostResponse>

    // Получение всех комментариев конкретного поста
    @GET("api/posts/{postId}/comments")
    fun getAllCommentsOfPost(
        @Path("postId") postId: String,
        @Query("orderBy") orderBy: String = "{\"createdAt\": 1}"
    ): Single<List<CommentOfPostResponse>>

    // Добавление лайка к посту
    @POST("api/posts/{postId}/likes")
    fun addLikeToPost(
        @Path("postId") postId: String,
        @Body userId: JsonArray
    ): Single<List<String>>

    // Удаление лайка
    @DELETE("api/posts/{postId}/likes/{userId}")
    fun removeLikeFromPost(
        @Path("postId") postId: String,
        @Path("userId") userId: String
    ): Completable

    // Удаление поста
    @DELETE("api/posts/{postId}")
    fun deletePost(@Path("postId") postId: String): Completable

    // Редактирование поста
    @PATCH("api/posts/{postId}")
    fun updatePost(
        @Path("postId") postId: String,
        @Body body: CreatePostRequest
    ): Single<FeedPostResponse>

    // Добавление комментария к посту
    @POST("api/posts/{postId}/comments")
    fun addCommentToPost(
        @Path("postId") postId: String,
        @Body createPostRequest: AddCommentToPostRequest
    ): Single<CommentOfPostResponse>
}
