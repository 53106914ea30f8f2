/*
 * Persists a TypeDTO as a Room row in short_job_categories, with the DTO held as JSON text and
 * turned back into model on every construction. Rows made from a TypeDTO get the key as serverId
 * and default ownership and sync flags, and CREATE_TABLE_SQL gives the same schema as a raw
 * statement.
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

@Entity(tableName = ShortJobCategoryEntity.TABLE_NAME)
class ShortJobCategoryEntity (
    @PrimaryKey(autoGenerate = true) // Konfigurácia primárneho kľúča s automatickým generovaním hodnôt
    override val id: Long = 0, // Automaticky generovaný primárny kľúč
    override val serverId: String, // Identifikátor entity
    override val userId: String = "all", // Id užívateľa
    override val isSynchronized: Boolean = true, // či je entita synchronizovaná alebo nie
    override val isDeleted: Boolean = false, // či je entita smazaná alebo nie
    override val jsonModel: String, // JSON reprezentacia entity
) : BaseEntity {

    companion object {
        const val TABLE_NAME = "short_job_categories"
        /**
         * With TABLE_NAME substituted, this reads CREATE TABLE IF NOT EXISTS
         * `short_job_categories` (...). IF NOT EXISTS lets it run repeatedly, and renaming a
         * property needs the matching column changed here.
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
