/*
 * Gson-mapped criterion with a code, a name, an optional grade and grade-use flag, a count kept as
 * a string, its category ID and a sort position.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class CriteriaDTO(
    @SerializedName("code")       val code: String,
    @SerializedName("name")       val name: String,
    @SerializedName("grade")      val grade: Double?,
    @SerializedName("isUseGrade") val isUseGrade: Boolean?,
    @SerializedName("count")      val count: String?,
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("sortId")     val sortId: Int,
)
