/*
 * Contract for comment likes: adding a like emits a list of user responses, while removing one
 * needs both the comment id and the user id and only signals completion.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.response.UserSocialResponse

import io.reactivex.Completable
import io.reactivex.Single

interface CommentsService {

    fun addLikeToComment(commentId: String): Single<List<UserSocialResponse>>

    fun removeLikeFromComment(commentId: String, userId: String): Completable
}
