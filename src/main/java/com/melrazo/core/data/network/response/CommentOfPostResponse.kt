/*
 * Holds one comment on a post as Gson parses it. Several keys are renamed here: "_id" becomes id,
 * "post" becomes postId, and the two counters become complaintsCount and likesCount.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class CommentOfPostResponse (
    @SerializedName("_id")
    val id:String,
    @SerializedName("complaintsCounter")
    val complaintsCount:Int,
    @SerializedName("likedUsers")
    val likedUsers:List<UserSocialResponse>,
    @SerializedName("likedUsersCounter")
    val likesCount:Int,
    @SerializedName("post")
    val postId:String,
    @SerializedName("author")
    val author: AuthorResponse?,
    @SerializedName("body")
    val body:String,
    @SerializedName("createdAt")
    val createdAt:String,
    @SerializedName("isLiked")
    val isLiked:Boolean
)
