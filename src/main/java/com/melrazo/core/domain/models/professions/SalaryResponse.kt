/*
 * Gson-filled salary result. Its nullable fields let SalaryModel reject incomplete responses.
 */
package com.melrazo.core.domain.models.professions

import com.google.gson.annotations.SerializedName

class SalaryResponse(
        @SerializedName("salary")
        val salary: Int?,
        @SerializedName("skills")
        val skills: List<String>?,
)
