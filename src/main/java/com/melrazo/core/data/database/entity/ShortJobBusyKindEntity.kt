/*
 * Keeps a TypeDTO as a Room row in short_job_busy_kinds by storing the DTO serialized to JSON and
 * parsing it back into model whenever an instance is built. The TypeDTO constructor is the entry
 * point for server data, and CREATE_TABLE_SQL creates the matching table by hand.
 */
package com.melrazo.core.data.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.extension.toJson

@Entity(tableName = ShortJobBusyKindEntity.TABLE_NAME)
class ShortJobBusyKindEntity(
    @PrimaryKey(autoGenerate = true) // Konfigurácia primárneho kľúča s automatickým generovaním hodnôt
    override val id: Long = 0, // Automaticky generovaný primárny kľúč
    override val serverId: String, // Identifikátor entity
    override val userId: String = "all", // Id užívateľa
    override val isSynchronized: Boolean = true, // či je entita synchronizovaná alebo nie
    override val isDeleted: Boolean = false, // či je entita smazaná alebo nie
    override val jsonModel: String, // JSON reprezentacia entity
) : BaseEntity {

    companion object {
        const val TABLE_NAME = "short_job_busy_kinds"
        /**
         * Formats TABLE_NAME into %s, giving CREATE TABLE IF NOT EXISTS `short_job_busy_kinds`
         * (...). Booleans are stored as INTEGER, so the column list must track the constructor
         * properties.
         */
        val CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `%s` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)".format(TABLE_NAME)
    }

    @Ignore // Ignoruj tuto vlastnost pri ukladaní do Room databazy
    val model: TypeDTO? = runCatching {
        GSON.fromJson<TypeDTO>(jsonModel, object : TypeToken<TypeDTO>() {}.type)
    }.getOrNull()

    constructor(response: TypeDTO) : this(
        serverId = response.key ?: "",
        jsonModel = response.toJson(GSON)
    )
}
