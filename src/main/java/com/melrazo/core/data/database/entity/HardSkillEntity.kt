/*
 * Keeps a DictHardSkill as a JSON string and turns it back into an object. The secondary
 * constructor takes serverId from the skill's id and serializes it with the shared
 * BaseEntity.GSON. model is decoded once, when the object is built.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.request.DictHardSkill
import com.melrazo.core.extension.toJson

class HardSkillEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    constructor(
        response: DictHardSkill,
    ) : this(
        serverId = response.id,
        jsonModel = response.toJson(BaseEntity.GSON)
    )

    /**
     * This is set during construction, so reading it never parses again. It is null when jsonModel
     * can't be parsed.
     */
    val model: DictHardSkill? = fromJson(jsonModel)

    /**
     * Catching every Throwable means malformed JSON gives null instead of making construction
     * fail.
     */
    private fun fromJson(json: String): DictHardSkill? = try {
        BaseEntity.GSON.fromJson<DictHardSkill>(json, object : TypeToken<DictHardSkill>() {}.type)
    } catch (e: Throwable) {
        null
    }
}
