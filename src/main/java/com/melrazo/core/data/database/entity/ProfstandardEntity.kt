/*
 * Keeps a Profstandard as a row: its serialized JSON goes in jsonModel and its id in serverId. The
 * model property is parsed back from that JSON whenever the entity is created.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.dto.profstandard.Profstandard
import com.melrazo.core.extension.toJson
import java.lang.reflect.Type

class ProfstandardEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    // Parsed once from jsonModel; null when it can't be parsed
    val model: Profstandard? = fromJson(jsonModel)

    /**
     * serverId is the Profstandard's own id, while the local id column keeps its default of 0.
     */
    constructor(response: Profstandard) : this(
        serverId = response.id,
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): Profstandard? {
        // runCatching absorbs whatever parsing throws, so a bad jsonModel never makes the
        // constructor throw.
        return runCatching {
            val modelType: Type = object : TypeToken<Profstandard>() {}.type
            GSON.fromJson<Profstandard>(json, modelType)
        }.getOrNull()
    }
}
