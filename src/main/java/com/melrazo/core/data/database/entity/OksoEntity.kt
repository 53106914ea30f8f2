/*
 * Maps an OksoDTO to a database row and back. The secondary constructor serializes the DTO into
 * jsonModel and uses its code as serverId, and each construction parses jsonModel back into model
 * through fromJson.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.domain.models.dto.OksoDTO
import com.melrazo.core.extension.toJson
import java.lang.reflect.Type

class OksoEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    // Parsed once from jsonModel; null when it can't be parsed
    val model: OksoDTO? = fromJson(jsonModel)

    /**
     * Only serverId and jsonModel come from the DTO, so id 0, userId "all", synchronized and not
     * deleted stay at their defaults. A null code gives an empty serverId.
     */
    constructor(response: OksoDTO) : this(
        serverId = response.code ?: "",
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): OksoDTO? {
        return runCatching {
            val modelType: Type = object : TypeToken<OksoDTO>() {}.type
            GSON.fromJson<OksoDTO>(json, modelType)
        }.getOrNull()
    }

    companion object {
        /**
         * The table name "okso" fills the %s placeholder, and the Boolean flags are stored as
         * INTEGER columns.
         */
        val CREATE_TABLE_SQL = String.format(
            "CREATE TABLE IF NOT EXISTS `%s` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`serverId` TEXT NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "`isSynchronized` INTEGER NOT NULL, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`jsonModel` TEXT NOT NULL" +
                    ")", "okso"
        )
    }
}
