/*
 * Holds a Profession as a row whose jsonModel is the serialized object and whose serverId is its
 * code. The model property is rebuilt from jsonModel whenever an instance is created through
 * either constructor.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.extension.toJson
import java.lang.reflect.Type

class ProfessionEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    // Parsed once from jsonModel; null when it can't be parsed
    val model: Profession? = fromJson(jsonModel)

    /**
     * A null code falls back to an empty serverId, while id, userId and the sync and delete flags
     * keep their defaults.
     */
    constructor(response: Profession) : this(
        serverId = response.code ?: "",
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): Profession? {
        return runCatching {
            val modelType: Type = object : TypeToken<Profession>() {}.type
            GSON.fromJson<Profession>(json, modelType)
        }.getOrNull()
    }
}
