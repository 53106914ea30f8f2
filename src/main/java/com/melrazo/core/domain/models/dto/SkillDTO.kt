/*
 * Gson model of a skill in a CV or vacancy: record id, dictionary skill id, name, its group, and
 * the optional key/text pair of a free entry.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.skills.dto.SkillGroupDTO

class SkillDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("skillId")
    var skillId: String? = null

    @SerializedName("skillName")
    var skillName: String? = null

    @SerializedName("skillGroup")
    var skillGroup: SkillGroupDTO? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("key")
    var key: String? = null
}
