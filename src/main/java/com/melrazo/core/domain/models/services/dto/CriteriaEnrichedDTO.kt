/*
 * Has the same fields as CriteriaDTO plus the category's name and sort position, so each record
 * carries both the category's ordering (categorySortId) and its own ordering (sortId).
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class CriteriaEnrichedDTO(
    @SerializedName("code")          val code: String,
    @SerializedName("name")          val name: String,
    @SerializedName("grade")         val grade: Double?,
    @SerializedName("isUseGrade")    val isUseGrade: Boolean?,
    @SerializedName("count")         val count: String?,
    @SerializedName("categoryId")    val categoryId: String,
    @SerializedName("categoryName")  val categoryName: String,
    @SerializedName("categorySortId") val categorySortId: Int,
    @SerializedName("sortId")        val sortId: Int,
)
