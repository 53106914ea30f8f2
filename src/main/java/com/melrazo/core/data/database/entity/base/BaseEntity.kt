/*
 * Describes the common shape of a stored record: a local auto-increment id, server id, owning
 * user, sync and deleted flags, and the model serialized as JSON text.
 */
package com.melrazo.core.data.database.entity.base

import com.google.gson.Gson
import com.google.gson.GsonBuilder

interface BaseEntity {
    companion object {
        const val NO_USER_ID = "all"

        /**
         * Fill %s with the table name via String.format; the columns mirror this interface's
         * properties.
         */
        const val CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS `%s` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`serverId` TEXT NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "`isSynchronized` INTEGER NOT NULL, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`jsonModel` TEXT NOT NULL" +
                    ")"

        val GSON: Gson = GsonBuilder()
            .create()
    }

    val id: Long

    val serverId: String?

    val jsonModel: String

    val userId: String

    val isSynchronized: Boolean

    val isDeleted: Boolean
}
