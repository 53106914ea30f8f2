/*
 * Maps a TypeDTO to a payment_methods row and back. The secondary constructor serializes the DTO
 * into jsonModel keyed by its key, and model is parsed inline from jsonModel during construction.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.extension.toJson
import java.lang.reflect.Type

class PaymentMethodEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    // Parsed once from jsonModel; null when it can't be parsed
    val model: TypeDTO? = runCatching {
        val modelType: Type = object : TypeToken<TypeDTO>() {}.type
        GSON.fromJson<TypeDTO>(jsonModel, modelType)
    }.getOrNull()

    /**
     * A null key becomes an empty serverId, and the remaining BaseEntity fields keep their
     * defaults.
     */
    constructor(dto: TypeDTO) : this(
        serverId = dto.key ?: "",
        jsonModel = dto.toJson(GSON),
    )

    companion object {
        const val TABLE_NAME = "payment_methods"

        // Built from TABLE_NAME, so this DDL and any code using the constant agree on the table
        // name. The columns mirror the constructor properties.
        val CREATE_TABLE_SQL = String.format(
            "CREATE TABLE IF NOT EXISTS `%s` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`serverId` TEXT NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "`isSynchronized` INTEGER NOT NULL, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`jsonModel` TEXT NOT NULL" +
                    ")", TABLE_NAME
        )
    }
}
