/*
 * Collects the Room migrations that step the schema from version 3 up to version 7, each creating
 * the tables added in that version from the entity's own CREATE_TABLE_SQL statement.
 * RostrudDatabase.create passes them to the builder, and Room runs them in sequence on open, so a
 * version 4 database runs 4→5, then 5→6, then 6→7.
 */
package com.melrazo.core.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melrazo.core.data.database.entity.DisabledSocialProtectedEntity
import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.data.database.entity.SocialProtectedEntity
import com.melrazo.core.data.database.entity.TypicalPositionEntity

object Migrations {

    // No schema changes between versions 3 and 4
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    /**
     * Room checks the migrated schema against the entity definitions, so each CREATE_TABLE_SQL has
     * to match the table Room expects for that entity or opening the database fails.
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(TypicalPositionEntity.CREATE_TABLE_SQL)
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(SkillEntity.CREATE_TABLE_SQL)
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        @Suppress("MaxLineLength")
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(OksoEntity.CREATE_TABLE_SQL)
            db.execSQL(ShortJobCategoryEntity.CREATE_TABLE_SQL)
            db.execSQL(ShortJobBusyKindEntity.CREATE_TABLE_SQL)
            db.execSQL(ShortJobUnitEntity.CREATE_TABLE_SQL)
            db.execSQL(PaymentMethodEntity.CREATE_TABLE_SQL)

            db.execSQL(SocialProtectedEntity.CREATE_TABLE_SQL)
            db.execSQL(DisabledSocialProtectedEntity.CREATE_TABLE_SQL)
        }
    }

    /**
     * A new array is built on every read. When DATABASE_VERSION is raised, the new Migration must
     * be added here so the chain reaches it.
     */
    val array get() = arrayOf(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
}
