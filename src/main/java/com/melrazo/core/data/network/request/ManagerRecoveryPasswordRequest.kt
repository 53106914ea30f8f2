/*
 * Body of a company manager's password recovery request: the e-mail the new password goes to.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class ManagerRecoveryPasswordRequest(
    @SerializedName("email")
    val email: String
)
