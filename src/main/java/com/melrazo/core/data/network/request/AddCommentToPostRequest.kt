/*
 * Gson body for adding a comment; every field stays an empty string until set.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class AddCommentToPostRequest {
    @SerializedName("author")
    var authorId = ""

    @SerializedName("body")
    var body = ""

    @SerializedName("post")
    var postId = ""
}
