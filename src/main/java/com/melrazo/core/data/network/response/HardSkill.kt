/*
 * Holds one hard skill and its level, either taken from the skill dictionary or given as free text
 * in customHardSkillValue.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.HardSkillLevel
import com.melrazo.core.data.network.request.DictHardSkill

class HardSkill(

    @SerializedName("id") val id: String,

    @Expose
    @SerializedName("hardSkill") val hardSkill: DictHardSkill?,

    @Expose
    @SerializedName("level") val level: HardSkillLevel?,

    @Expose
    @SerializedName("customHardSkillValue") val customHardSkillValue: String? = null
)
