/*
 * Saves a UnitDTO as a Room row in short_job_units, holding it as JSON and decoding it into model
 * whenever an instance is created. The UnitDTO constructor supplies serverId from the DTO code,
 * and the remaining columns keep their defaults. CREATE_TABLE_SQL mirrors this layout for creating
 * the table manually.
 */
package com.melrazo.core.data.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.domain.models.dto.UnitDTO
import com.melrazo.core.extension.toJson

@Entity(tableName = ShortJobUnitEntity.TABLE_NAME)
class ShortJobUnitEntity(
    @PrimaryKey(autoGenerate = true) // Konfigurácia primárneho kľúča s automatickým generovaním hodnôt
    override val id: Long = 0, // Automaticky generovaný primárny kľúč
    override val serverId: String, // Identifikátor entity
    override val userId: String = "all", // Id užívateľa
    override val isSynchronized: Boolean = true, // či je entita synchronizovaná alebo nie
    override val isDeleted: Boolean = false, // či je entita smazaná alebo nie
    override val jsonModel: String, // JSON reprezentacia entity
) : BaseEntity {

    companion object {
        const val TABLE_NAME = "short_job_units"
        /**
         * After formatting, this becomes CREATE TABLE IF NOT EXISTS `short_job_units` (...), with
         * the two Booleans as INTEGER and the Strings as TEXT NOT NULL.
         */
        val CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `%s` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)".format(TABLE_NAME)
    }

    @Ignore // Ignoruj tuto vlastnost pri ukladaní do Room databazy
    val model: UnitDTO? = runCatching {
        GSON.fromJson<UnitDTO>(jsonModel, object : TypeToken<UnitDTO>() {}.type)
    }.getOrNull()

    constructor(response: UnitDTO) : this(
        serverId = response.code ?: "",
        jsonModel = response.toJson(GSON)
    )
}
