/*
 * A data class for one feed post as Gson reads it: author, counters, links, hashtags, text,
 * timestamps, flags and a nested set of file URLs.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys ending in "Counter" map to properties ending in Count, and "global" and "pinned"
 * map to isGlobal and isPinned. Only the id, the two timestamps, isPinned and isPostSubscription
 * are non-null; every other field may be null.
 */
data class FeedPostResponse(
    @SerializedName("_id")
    val id: String,

    @SerializedName("author")
    val author: AuthorResponse?,

    @SerializedName("repostCounter")
    val repostCount: Int?,

    @SerializedName("commentsCounter")
    val commentsCount: Int?,

    @SerializedName("externalUrls")
    val externalUrls: List<String>?,

    @SerializedName("hashtags")
    val hashtags: List<String>?,

    @SerializedName("global")
    val isGlobal: Boolean?,

    @SerializedName("complaintsCounter")
    val complaintsCount: Int?,

    @SerializedName("likedUsersCounter")
    val likedUsersCount: Int?,

    @SerializedName("subscribersCounter")
    val subscribersCount: Int?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("updatedAt")
    val updatedAt: String,

    @SerializedName("pinned")
    val isPinned: Boolean,

    @SerializedName("isPostSubscription")
    val isPostSubscription: Boolean,

    @SerializedName("isLiked")
    val isLiked: Boolean?,

    @SerializedName("filesUrls")
    val filesUrls: PostFilesResponse?
)
