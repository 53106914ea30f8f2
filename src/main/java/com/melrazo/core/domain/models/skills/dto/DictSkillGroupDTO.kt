/*
 * Gson-mapped skill group record holding an id and separate display names for CVs and vacancies.
 */
package com.melrazo.core.domain.models.skills.dto

import com.google.gson.annotations.SerializedName

class DictSkillGroupDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("nameForCv")
    val nameForCv: String,

    @SerializedName("nameForVacancy")
    val nameForVacancy: String
)
