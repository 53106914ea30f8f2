/*
 * Wraps a StateProgramResponse as a row keyed by its server id that holds the response as
 * GSON-serialized JSON. model decodes that JSON once at construction and is null if parsing
 * throws.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.network.response.StateProgramResponse
import com.melrazo.core.extension.toJson

class StateProgramEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String,
): BaseEntity {

    val model: StateProgramResponse? = fromJson(jsonModel)

    constructor(response: StateProgramResponse): this(
        serverId = response.id.orEmpty(),
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): StateProgramResponse? = runCatching {
        GSON.fromJson<StateProgramResponse>(json, object : TypeToken<StateProgramResponse>() {}.type)
    }.getOrNull()

}
