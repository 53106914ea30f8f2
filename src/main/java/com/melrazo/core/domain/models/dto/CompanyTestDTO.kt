/*
 * Holds a company test as Gson reads it from JSON: its company, names, descriptions, status and a
 * list of QuestionDTO entries, each with its AnswerDTO options. Only active and ready have
 * non-null defaults, so a missing key reads as false for them and null for the rest.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.domain.models.Company

class CompanyTestDTO {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("company")
    var company: Company? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("privateDescription")
    var privateDescription: String? = null

    @SerializedName("publicDescription")
    var publicDescription: String? = null

    @SerializedName("questions")
    var questions: List<QuestionDTO>? = null

    @SerializedName("ready")
    var ready: Boolean = false

    @SerializedName("status")
    var status: CompanyTestStatus? = null

}
