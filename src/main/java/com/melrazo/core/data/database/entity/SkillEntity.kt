/*
 * Persists an ExternalSkillViewDTO as a Room row in skills by storing it as JSON and parsing it
 * back into model on construction. A DTO goes in through the companion invoke, so SkillEntity(dto)
 * looks like a constructor call. It resolves to invoke because no constructor takes a single DTO,
 * and the resulting row takes serverId from skillId.
 */
package com.melrazo.core.data.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO
import com.melrazo.core.extension.toJson

@Entity(tableName = "skills")
class SkillEntity(
    @PrimaryKey(autoGenerate = true) // Konfigurácia primárneho kľúča s automatickým generovaním hodnôt
    override val id: Long = 0, // Automaticky generovaný primárny kľúč
    override val serverId: String, // Identifikátor entity
    override val userId: String = "all", // Id užívateľa
    override val isSynchronized: Boolean = true, // či je entita synchronizovaná alebo nie
    override val isDeleted: Boolean = false, // či je entita smazaná alebo nie
    override val jsonModel: String, // JSON reprezentacia entity
) : BaseEntity {

    companion object {
        val CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `%s` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)".format("skills")

        operator fun invoke(
            dto: ExternalSkillViewDTO
        ): SkillEntity = SkillEntity(
            serverId = dto.skillId,
            jsonModel = dto.toJson(GSON)
        )
    }

    @Ignore // Ignoruj tuto vlastnost pri ukladaní do Room databazy
    val model: ExternalSkillViewDTO? = fromJson(jsonModel)

    // Vráti null, ak sa JSON nepodarí načítať
    private fun fromJson(json: String): ExternalSkillViewDTO? = try {
        GSON.fromJson<ExternalSkillViewDTO>(json, object : TypeToken<ExternalSkillViewDTO>() {}.type)
    } catch (e: Throwable) {
        null
    }
}
