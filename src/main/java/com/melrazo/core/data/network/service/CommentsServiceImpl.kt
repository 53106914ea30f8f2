/*
 * Adds and removes likes on comments by passing ids to CommentsApi unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.data.network.service.api.CommentsApi
import com.melrazo.core.domain.services.CommentsService

import io.reactivex.Completable
import io.reactivex.Single

internal class CommentsServiceImpl(
    private val api: CommentsApi
) : CommentsService {

    /**
     * The Single carries the server's list of UserSocialResponse, which this class neither filters
     * nor reorders.
     */
    override fun addLikeToComment(commentId: String): Single<List<UserSocialResponse>> {
        return api.addLikeToComment(commentId)
    }

    /**
     * Removal needs both the comment id and the user id, and completes without a value.
     */
    override fun removeLikeFromComment(commentId: String, userId: String): Completable {
        return api.removeLikeFromComment(commentId, userId)
    }
}
