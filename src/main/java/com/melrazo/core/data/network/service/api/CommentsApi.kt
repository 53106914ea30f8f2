/*
 * Comment endpoints addressed by commentId in the path: edit with PATCH and an
 * AddCommentToPostRequest body, like, unlike for a given user, and delete. Only edit and like
 * return data, and the removals complete without a body.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.response.CommentOfPostResponse
import com.melrazo.core.data.network.response.UserSocialResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @description API для работы с комментариями к постам
 */
interface CommentsApi {
    // Редактировать комментарий
    @PATCH("api/comments/{commentId}")
    fun editCommentFromPost(
        @Path("commentId") commentId: String,
        @Body addCommentToPostRequest: AddCommentToPostRequest
    ): Single<CommentOfPostResponse>

    /**
     * Sends no body and answers with a list of UserSocialResponse, whereas removal names the
     * userId in the path.
     */
    @POST("api/comments/{commentId}/likes")
    fun addLikeToComment(@Path("commentId") commentId: String): Single<List<UserSocialResponse>>

    // Удаление лайка
    @DELETE("api/comments/{commentId}/likes/{userId}")
    fun removeLikeFromComment(
        @Path("commentId") commentId: String,
        @Path("userId") userId: String
    ): Completable

    // Удаление комментария
    @DELETE("api/comments/{commentId}")
    fun removeCommentFromPost(@Path("commentId") commentId: String): Completable
}
