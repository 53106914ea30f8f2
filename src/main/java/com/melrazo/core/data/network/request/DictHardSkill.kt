/*
 * Maps one hard-skill dictionary entry to and from JSON through Gson.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * className defaults to a fixed type string, so callers supply only id and name.
 */
class DictHardSkill(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("className")
    val className: String = "com.bft.rusjob.backend.rest.model.impl.dict.skills.DictHardSkillImpl"
)
