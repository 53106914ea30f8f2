/*
 * Carries one script question as Gson maps it, and sortOrder stays 0 when the key is absent.
 */
package com.melrazo.core.domain.models.company_script.dto

import com.google.gson.annotations.SerializedName

class ScriptQuestionDTO {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("sortOrder")
    var sortOrder: Int = 0
    @SerializedName("text")
    var text: String? = null
}
