/*
 * A key and text pair from JSON; both default to null.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class TypeDTO(
    @SerializedName("key") var key: String? = null,
    @SerializedName("text") var text: String? = null,
)
