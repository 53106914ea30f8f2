/*
 * Holds a company script as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName.
 */
package com.melrazo.core.domain.models.company_script.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.TypeDTO

class CompanyScriptDTO {
    @SerializedName("active")
    var active: Boolean = false
    @SerializedName("createdTimestamp")
    var createdTimestamp: Long = 0
    @SerializedName("id")
    var id: String? = null
    @SerializedName("modifiedTimestamp")
    var modifiedTimestamp: Long = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("publicDescription")
    var publicDescription: String? = null
    @SerializedName("ready")
    var ready: Boolean = false
    /**
     * Starts as an empty list, so a response without this key leaves a list rather than null.
     */
    @SerializedName("questions")
    var questions: List<ScriptQuestionDTO> = emptyList()
    @SerializedName("usingVacancies")
    var usingVacancies: List<TypeDTO>? = null
}
