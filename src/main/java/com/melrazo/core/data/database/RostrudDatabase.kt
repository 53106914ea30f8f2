/*
 * Declares the app's Room database. The entity list fixes which tables exist at schema version 7,
 * the abstract properties expose one DAO per area, and the companion builds the instance from a
 * file name and the migration chain in Migrations. Callers get DAOs from an instance made by
 * create and run queries through them. Older files are upgraded through Migrations.array before
 * any DAO touches them.
 */
package com.melrazo.core.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melrazo.core.data.database.dao.CompaniesDao
import com.melrazo.core.data.database.dao.ConfigsDao
import com.melrazo.core.data.database.dao.CvViewedDao
import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.data.database.dao.MetroDao
import com.melrazo.core.data.database.dao.NationalitiesDao
import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.dao.RegionsDao
import com.melrazo.core.data.database.dao.SocialProtectedDao
import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.dao.VacancyViewedDao
import com.melrazo.core.data.database.entity.CompanyEntity
import com.melrazo.core.data.database.entity.ConfigEntity
import com.melrazo.core.data.database.entity.CvViewedEntity
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.database.entity.DisabledSocialProtectedEntity
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity
import com.melrazo.core.data.database.entity.HardSkillEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.LegalFormEntity
import com.melrazo.core.data.database.entity.MetroEntity
import com.melrazo.core.data.database.entity.NationalityEntity
import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.database.entity.RegionEntity
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.data.database.entity.SocialProtectedEntity
import com.melrazo.core.data.database.entity.StateProgramEntity
import com.melrazo.core.data.database.entity.TypicalPositionEntity
import com.melrazo.core.data.database.entity.VacancyEntity
import com.melrazo.core.data.database.entity.VacancyViewedEntity

/**
 * Every entity listed here becomes a table that Room validates on open. Adding an entity needs a
 * version bump and a migration that creates its table.
 */
@Database(
        entities = [
            RegionEntity::class,
            NationalityEntity::class,
            MetroEntity::class,
            CvsEntity::class,
            VacancyEntity::class,
            CompanyEntity::class,
            CvViewedEntity::class,
            VacancyViewedEntity::class,
            FavoriteCompanyEntity::class,
            ConfigEntity::class,
            LanguageEntity::class,
            LegalFormEntity::class,
            HardSkillEntity::class,
            ProfstandardEntity::class,
            ProfessionalSphereEntity::class,
            OksoEntity::class,
            ProfessionEntity::class,
            ShortJobCategoryEntity::class,
            ShortJobBusyKindEntity::class,
            ShortJobUnitEntity::class,
            PaymentMethodEntity::class,
            TypicalPositionEntity::class,
            SkillEntity::class,
            StateProgramEntity::class,
            SocialProtectedEntity::class,
            DisabledSocialProtectedEntity::class
        ],
        version = RostrudDatabase.DATABASE_VERSION
)
abstract class RostrudDatabase : RoomDatabase() {

    /**
     * Room supplies the object behind each DAO property. All of them share this database's
     * invalidation tracking, so a write through one DAO updates observers in another that read the
     * same table.
     */
    abstract val cvsDao: CvsDao
    abstract val regionsDao: RegionsDao
    abstract val nationalitiesDao: NationalitiesDao
    abstract val metroDao: MetroDao
    abstract val vacanciesDao: VacanciesDao
    abstract val companiesDao: CompaniesDao
    abstract val cvViewedDao: CvViewedDao
    abstract val vacancyViewedDao: VacancyViewedDao
    abstract val favoriteCompanyDao: FavoriteCompanyDao
    abstract val configsDao: ConfigsDao
    abstract val professionsDao: ProfessionsDao
    abstract val socialProtectedDao: SocialProtectedDao

    companion object {

        /**
         * Builds a new database object on every call and caches nothing, so the caller must keep a
         * single instance; separate instances on the same file track invalidation separately and
         * miss each other's writes. Migrations are spread from Migrations.array, and a file at a
         * version with no path to 7 makes Room fail on open, because no destructive fallback is
         * set.
         */
        fun create(appContext: Context): RostrudDatabase {
            return Room
                    .databaseBuilder(appContext, RostrudDatabase::class.java, DATABASE_NAME)
                    .addMigrations(*Migrations.array)
                    .build()
        }

        /**
         * File name within the app's database directory. Changing it starts a new empty database
         * instead of migrating the old one.
         */
        private const val DATABASE_NAME = "rostrudDb"

        const val DATABASE_VERSION = 7
    }
}
