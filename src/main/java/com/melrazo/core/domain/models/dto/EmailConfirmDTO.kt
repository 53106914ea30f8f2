/*
 * Request body that asks for a confirmation letter to a manager's e-mail address.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class EmailConfirmDTO(
    @SerializedName("email") var email: String? = null,
)
