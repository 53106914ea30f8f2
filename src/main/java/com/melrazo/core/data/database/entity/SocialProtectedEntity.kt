/*
 * Stores a SocialProtected record as a database row. The secondary constructor serializes it to
 * JSON with GSON and takes serverId from its id, and model parses that JSON back once when the
 * entity is built. The companion holds the table name and the SQL for a matching table.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.extension.toJson

class SocialProtectedEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String,
): BaseEntity {

    /**
     * Null when jsonModel does not parse, because fromJson swallows any exception.
     */
    val model: SocialProtected? = fromJson(jsonModel)

    constructor(response: SocialProtected): this(
        serverId = response.id,
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): SocialProtected? = runCatching {
        GSON.fromJson<SocialProtected>(json, object : TypeToken<SocialProtected>() {}.type)
    }.getOrNull()

    companion object {

        const val TABLE_NAME = "social_protected"

        val CREATE_TABLE_SQL = """CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)"""
    }
}
