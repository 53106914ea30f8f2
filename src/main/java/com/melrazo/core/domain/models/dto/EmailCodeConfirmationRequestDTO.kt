/*
 * Request body that confirms an e-mail address with the code the user received.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class EmailCodeConfirmationRequestDTO {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("verificationCode")
    var verificationCode: String? = null
}
