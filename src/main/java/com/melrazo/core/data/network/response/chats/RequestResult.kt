/*
 * Builds a response-shaped object locally. The constructor passes all its arguments on to Body and
 * sets statusCode to 201, whatever the input.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.chats.ChatsModel

class RequestResult(
    createdAtParam : String?,
    updatedAtParam : String,
    chatIdParam : String,
    bodyParam : String,
    authorIdParam : String,
    participants : List<ChatsModel.Participant>,
    userNameParam : String,
    nameParam : String
) {

    @SerializedName("body")
    @Expose
    var body: Body? = null

    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = null

    init {
        // Most of these arguments are Strings, so a swap in order still compiles. The order must
        // match Body's parameter list exactly.
        body = Body(
            createdAtParam,
            updatedAtParam,
            chatIdParam,
            bodyParam,
            authorIdParam,
            participants,
            userNameParam,
            nameParam)
        // Set only here. An instance that Gson reads skips this init, so its statusCode comes from
        // the JSON alone.
        statusCode = 201
    }

}
