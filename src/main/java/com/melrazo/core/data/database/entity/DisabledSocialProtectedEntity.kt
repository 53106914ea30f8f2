/*
 * Caches a SocialProtected response as a table row, serializing it to JSON with the shared Gson
 * and decoding it back when the entity is built. The companion supplies the table name and the DDL
 * that creates one column per constructor property.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.extension.toJson

/**
 * Entity holding a [SocialProtected] response.
 */
class DisabledSocialProtectedEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    /**
     * Uses the response id as serverId; the other fields keep their defaults, so the row has
     * userId "all" and is marked synchronized.
     */
    constructor(response: SocialProtected) : this(
        serverId = response.id,
        jsonModel = response.toJson(BaseEntity.GSON)
    )

    /**
     * Null instead of an exception when jsonModel cannot be parsed.
     */
    val model: SocialProtected?  = fromJson(this.jsonModel)

    private fun fromJson(json: String): SocialProtected? {
        return runCatching {
            BaseEntity.GSON.fromJson<SocialProtected>(
                json,
                object : TypeToken<SocialProtected>() {}.type
            )
        }.getOrNull()
    }

    @Suppress("KDocUnresolvedReference")
    companion object {
        const val TABLE_NAME = "disabled_social_protected"

        /**
         * Booleans map to INTEGER columns and id is auto-assigned; IF NOT EXISTS lets this
         * statement run repeatedly without error.
         */
        val CREATE_TABLE_SQL = String.format(
            "CREATE TABLE IF NOT EXISTS `%s`" +
                    " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `serverId` TEXT NOT NULL," +
                    " `userId` TEXT NOT NULL," +
                    " `isSynchronized` INTEGER NOT NULL," +
                    " `isDeleted` INTEGER NOT NULL," +
                    " `jsonModel` TEXT NOT NULL)",
            TABLE_NAME
        )
    }
}
