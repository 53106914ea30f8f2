/*
 * Builds a comment model from a post-comment response, wrapping the author in AuthorModel and
 * keeping liked users as raw response objects. testInstance supplies fixed sample values with no
 * author.
 */
package com.melrazo.core.domain.models.feed

import com.melrazo.core.data.network.response.CommentOfPostResponse
import com.melrazo.core.data.network.response.UserSocialResponse

class CommentOfPostModel(
    val id: String,
    val complaintsCount: Int,
    val likedUsers: List<UserSocialResponse>,
    val likesCount: Int,
    val postId: String,
    val author: AuthorModel?,
    val body: String,
    val createdAt: String,
    val isLiked: Boolean,
) {

    companion object {
        fun testInstance() = CommentOfPostModel(
            id = "1",
            complaintsCount = 0,
            likedUsers = emptyList(),
            likesCount = 0,
            postId = "1",
            author = null,
            body = "testBody",
            createdAt = "2022-01-01T00:00:00.000Z",
            isLiked = false
        )
    }

    /**
     * The author is converted only when present, so a response without one yields author = null
     * instead of an empty AuthorModel.
     */
    constructor(response: CommentOfPostResponse) : this(
        id = response.id,
        complaintsCount = response.complaintsCount,
        likedUsers = response.likedUsers,
        likesCount = response.likesCount,
        postId = response.postId,
        author = response.author?.let { AuthorModel(it) },
        body = response.body,
        createdAt = response.createdAt,
        isLiked = response.isLiked
    )
}
