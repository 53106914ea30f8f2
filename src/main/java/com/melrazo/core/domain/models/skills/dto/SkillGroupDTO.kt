/*
 * Gson model of the group a skill belongs to: its id and name.
 */
package com.melrazo.core.domain.models.skills.dto

import com.google.gson.annotations.SerializedName

class SkillGroupDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
)
