/*
 * Server answer to an e-mail verification step: when the code expires, a result code and a
 * message.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class EmailVerificationResponseDTO {
    @SerializedName("expire")
    var expire: Long = 0L

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""
}
