/*
 * Gson model of a plain dictionary entry: a code and a name.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class DictionaryDTO {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null
}
