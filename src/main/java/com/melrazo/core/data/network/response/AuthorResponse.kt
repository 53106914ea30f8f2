/*
 * Gson model of an author from a server response; id is read from _id, and only nickname and
 * photoUrl are declared nullable.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class AuthorResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("authorityLevel")
    val authorityLevel: Int,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?
)
