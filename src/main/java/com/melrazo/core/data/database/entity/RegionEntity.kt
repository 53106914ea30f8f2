/*
 * Stores a region as a Room row in the regions table, keeping the server response as JSON text and
 * parsing it back into model each time an instance is built. Server data enters through the
 * RegionResponse constructor, which sets only serverId from the region code and jsonModel, leaving
 * the other columns at their defaults.
 */
package com.melrazo.core.data.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.extension.toJson

@Entity(
    tableName = "regions",
)
data class RegionEntity(
    @PrimaryKey(autoGenerate = true) // Konfigurácia primárneho kľúča s automatickým generovaním hodnôt
    override val id: Long = 0, // Automaticky generovaný primárny kľúč
    override val serverId: String, // Identifikátor entity
    override val userId: String = "all", // Id užívateľa
    override val isSynchronized: Boolean = true, // či je entita synchronizovaná alebo nie
    override val isDeleted: Boolean = false, // či je entita smazaná alebo nie
    override val jsonModel: String, // JSON reprezentacia entity
) : BaseEntity {
    /**
     * This is parsed during construction, so copy() parses it again. Because it sits outside the
     * primary constructor, it takes no part in equals, hashCode or toString.
     */
    @Ignore // Ignoruj tuto vlastnost pri ukladaní do Room databazy
    val model: RegionResponse? = fromJson(jsonModel)

    constructor(region: RegionResponse) : this(
        serverId = region.code,
        jsonModel = region.toJson(GSON)
    )

    // Vráti null, ak sa JSON nepodarí načítať
    private fun fromJson(json: String): RegionResponse? = try {
        GSON.fromJson<RegionResponse>(json, object : TypeToken<RegionResponse>() {}.type)
    } catch (e: Throwable) {
        null
    }
}
