/*
 * Holds a chat's last message in its JSON form. The constructor lets code build one locally,
 * filling body, the timestamps and an Author from plain strings.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson cannot call this constructor because it takes arguments, so when Gson reads this class the
 * initializers and the init block do not run. Only keys present in the JSON get values.
 */
class LastMessage(
    createdAtParam : String?,
    updatedAtParam : String?,
    authorIdParam : String,
    userNameParam : String,
    nameParam : String,
    bodyParam : String,
) {

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("isUnread")
    @Expose
    var isUnread : Boolean = false

    @SerializedName("chat")
    @Expose
    var chat: String? = null


    @SerializedName("unread")
    @Expose
    var unread: List<String>? = null

    @SerializedName("hideFromUsers")
    @Expose
    var hideFromUsers: List<String> = emptyList()

    @SerializedName("hideFromUsersCounter")
    @Expose
    var hideFromUsersCounter: Int? = 0

    @SerializedName("body")
    @Expose
    var body: String? = bodyParam

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = createdAtParam

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = updatedAtParam

    /**
     * Copies hideFromUsersCounter when the object is built. That value is always 0 then, because
     * the counter is declared above, and later changes to the counter are not carried over.
     */
    @SerializedName("__v")
    @Expose
    var __v: Int? = hideFromUsersCounter

    @SerializedName("author")
    @Expose
    var author: Author? = null

    init {
        author = Author().apply {
            id = authorIdParam
            username = userNameParam
            name = nameParam
        }
    }

}
