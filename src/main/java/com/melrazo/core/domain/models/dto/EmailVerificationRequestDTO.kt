/*
 * Request body that asks the server to send a verification code to an e-mail address, with the
 * name of the user it is addressed to.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class EmailVerificationRequestDTO {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("userName")
    var userName: String? = null
}
