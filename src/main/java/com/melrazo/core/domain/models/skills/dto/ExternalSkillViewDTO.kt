/*
 * Gson-mapped skill entry that pairs a skill's id and name with its group, read from the
 * "skillGroupDto" JSON key.
 */
package com.melrazo.core.domain.models.skills.dto

import com.google.gson.annotations.SerializedName

class ExternalSkillViewDTO(
    @SerializedName("skillId")
    val skillId: String,

    @SerializedName("skillName")
    val skillName: String,

    @SerializedName("skillGroupDto")
    val skillGroup: DictSkillGroupDTO
)
