/*
 * Stores a Language as JSON together with its code, which serves as serverId. Building one from a
 * Language serializes it with BaseEntity.GSON and leaves the other fields at their defaults. model
 * parses the stored text back once, at construction.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.request.Language
import com.melrazo.core.extension.toJson

class LanguageEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    /**
     * userId falls back to the literal "all". The row counts as synchronized and not deleted.
     */
    constructor(
        response: Language,
    ) : this(
        serverId = response.code,
        jsonModel = response.toJson(BaseEntity.GSON)
    )

    /**
     * This stays null for the object's whole life if jsonModel was unreadable when the object was
     * built.
     */
    val model: Language? = fromJson(jsonModel)

    private fun fromJson(json: String): Language? = try {
        BaseEntity.GSON.fromJson<Language>(json, object : TypeToken<Language>() {}.type)
    } catch (e: Throwable) {
        null
    }
}
