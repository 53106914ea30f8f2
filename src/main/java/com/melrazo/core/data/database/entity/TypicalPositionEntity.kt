/*
 * Keeps a TypicalPositionDTO in a row as JSON. The DTO constructor serializes it and copies its id
 * into serverId, and model deserializes jsonModel when the entity is created, giving null on any
 * parse failure.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.extension.toJson

class TypicalPositionEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String,
) : BaseEntity {

    val model: TypicalPositionDTO? = fromJson(jsonModel)

    constructor(response: TypicalPositionDTO): this(
        serverId = response.id,
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): TypicalPositionDTO? = runCatching {
        GSON.fromJson<TypicalPositionDTO>(json, object : TypeToken<TypicalPositionDTO>() {}.type)
    }.getOrNull()

    companion object {

        // The SQL declares one column per constructor property, stores isSynchronized and
        // isDeleted as INTEGER, and writes the table name inline rather than through a constant.
        val CREATE_TABLE_SQL = """CREATE TABLE IF NOT EXISTS `typical_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)"""
    }
}
