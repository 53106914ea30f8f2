/*
 * Implements the abstract database as a SQLite schema of 25 tables at version 7, and hands out one
 * instance of each of its 12 DAO implementations. When the file is opened, the library uses the
 * delegate from createOpenDelegate. That delegate creates or drops the tables, starts change
 * tracking on open, and on request compares each live table's columns against the shape this class
 * expects. createInvalidationTracker names the same 25 tables so observers are notified after
 * writes to them, and clearAllTables deletes their rows but keeps the tables. The DAO properties
 * are backed by lazy holders, so each implementation is built on first access and is bound to this
 * database, sharing its connections and tracker.
 */
package com.melrazo.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.melrazo.core.data.database.dao.CompaniesDao
import com.melrazo.core.data.database.dao.CompaniesDao_Impl
import com.melrazo.core.data.database.dao.ConfigsDao
import com.melrazo.core.data.database.dao.ConfigsDao_Impl
import com.melrazo.core.data.database.dao.CvViewedDao
import com.melrazo.core.data.database.dao.CvViewedDao_Impl
import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.dao.CvsDao_Impl
import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.data.database.dao.FavoriteCompanyDao_Impl
import com.melrazo.core.data.database.dao.MetroDao
import com.melrazo.core.data.database.dao.MetroDao_Impl
import com.melrazo.core.data.database.dao.NationalitiesDao
import com.melrazo.core.data.database.dao.NationalitiesDao_Impl
import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.dao.ProfessionsDao_Impl
import com.melrazo.core.data.database.dao.RegionsDao
import com.melrazo.core.data.database.dao.RegionsDao_Impl
import com.melrazo.core.data.database.dao.SocialProtectedDao
import com.melrazo.core.data.database.dao.SocialProtectedDao_Impl
import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.dao.VacanciesDao_Impl
import com.melrazo.core.data.database.dao.VacancyViewedDao
import com.melrazo.core.data.database.dao.VacancyViewedDao_Impl

import kotlin.reflect.KClass

/**
 * Silences unchecked-cast, impossible-cast and deprecation warnings for the whole class, so any
 * new code added here will also hide such warnings.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
class RostrudDatabase_Impl : RostrudDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the first thread to read configsDao builds the one
   * ConfigsDao_Impl and every later read, from any thread, gets that same instance.
   */
  private val _configsDao: Lazy<ConfigsDao> = lazy {
    ConfigsDao_Impl(this)
  }

  /**
   * Holds the single VacanciesDao implementation, built only when vacanciesDao is first read;
   * passing this ties its queries to this database's connections and invalidation tracker.
   */
  private val _vacanciesDao: Lazy<VacanciesDao> = lazy {
    VacanciesDao_Impl(this)
  }

  /**
   * Deferred holder for the VacancyViewedDao implementation; until the property is read, no
   * instance exists and nothing is prepared against the vacancy_viewed table.
   */
  private val _vacancyViewedDao: Lazy<VacancyViewedDao> = lazy {
    VacancyViewedDao_Impl(this)
  }

  /**
   * Backs cvsDao with one lazily built CvsDao_Impl that is bound to this database instance, like
   * the other holders.
   */
  private val _cvsDao: Lazy<CvsDao> = lazy {
    CvsDao_Impl(this)
  }

  /**
   * Lazily builds the CvViewedDao implementation once, on first access, and then reuses it for the
   * life of this database object.
   */
  private val _cvViewedDao: Lazy<CvViewedDao> = lazy {
    CvViewedDao_Impl(this)
  }

  /**
   * Single lazily created FavoriteCompanyDao implementation; because it is cached, any state it
   * keeps lives as long as this database.
   */
  private val _favoriteCompanyDao: Lazy<FavoriteCompanyDao> = lazy {
    FavoriteCompanyDao_Impl(this)
  }

  /**
   * Lazy holder for RegionsDao_Impl; the instance is built on the first read of regionsDao and
   * shared afterwards.
   */
  private val _regionsDao: Lazy<RegionsDao> = lazy {
    RegionsDao_Impl(this)
  }

  /**
   * Lazy holder for the ProfessionsDao implementation, bound to this database the same way as the
   * other DAOs.
   */
  private val _professionsDao: Lazy<ProfessionsDao> = lazy {
    ProfessionsDao_Impl(this)
  }

  /**
   * Builds NationalitiesDao_Impl once, on demand, and caches it for all later reads of
   * nationalitiesDao.
   */
  private val _nationalitiesDao: Lazy<NationalitiesDao> = lazy {
    NationalitiesDao_Impl(this)
  }

  /**
   * Lazy holder for CompaniesDao_Impl; it is listed among the type-converter requirements below,
   * like every other DAO held here.
   */
  private val _companiesDao: Lazy<CompaniesDao> = lazy {
    CompaniesDao_Impl(this)
  }

  /**
   * Builds MetroDao_Impl only on first use of metroDao, then returns the cached instance.
   */
  private val _metroDao: Lazy<MetroDao> = lazy {
    MetroDao_Impl(this)
  }

  /**
   * Last of the 12 lazy holders; each one pairs with an override property at the end of the class,
   * and each must also appear in getRequiredTypeConverterClasses.
   */
  private val _socialProtectedDao: Lazy<SocialProtectedDao> = lazy {
    SocialProtectedDao_Impl(this)
  }

  /**
   * Builds the object the library consults whenever the file is opened: it supplies the schema
   * version, the create and drop statements, lifecycle hooks and the schema check. Every table
   * added here must also be added to dropAllTables, onValidateSchema, createInvalidationTracker
   * and clearAllTables, or those paths fall out of step.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 7 is the schema version compared with the version stored in the file. The first
    // string is written into room_master_table by createAllTables, so the two literals must change
    // together whenever the schema changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(RostrudDatabase.DATABASE_VERSION, "97846990cda6b9acc572e6b81a824e1c", "693714b8fb057fae0f68e507691baf97") {
      // Runs on a fresh file. IF NOT EXISTS makes every statement a no-op for tables that already
      // exist, so a repeated run cannot fail or wipe rows.
      public override fun createAllTables(connection: SQLiteConnection) {
        // configs uses the record shape that most tables below repeat: an autoincrement key,
        // serverId, userId, the isSynchronized and isDeleted flags stored as INTEGER because
        // SQLite has no boolean type, and the row's payload kept as jsonModel text. All columns
        // are NOT NULL here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // Same shape as configs, except serverId has no NOT NULL, so a vacancy row can be stored
        // before it has a serverId; onValidateSchema expects this column nullable too.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vacancies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // Narrow table of vacancyId plus an optional userId; vacancyId is required and userId may
        // be NULL. With no unique constraint, the same vacancyId can be inserted more than once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vacancy_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vacancyId` TEXT NOT NULL, `userId` TEXT)")
        // Matches vacancies column for column, including the nullable serverId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cvs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // Mirrors vacancy_viewed with cvId in place of vacancyId; cvId is required and userId is
        // optional, and duplicates are not prevented by the schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cv_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cvId` TEXT NOT NULL, `userId` TEXT)")
        // The only table that stores plain columns instead of a jsonModel payload: companyId and
        // companyName are required, while userId, companyLogoUrl and companyRegionName may be
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `companyId` TEXT NOT NULL, `companyLogoUrl` TEXT, `companyName` TEXT NOT NULL, `companyRegionName` TEXT)")
        // From here through disabled_social_protected, every table repeats the configs shape with
        // all six columns NOT NULL; only the table name differs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `regions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `typical_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `professional_spheres` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `professions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profstandards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `legal_forms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hard_skills` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `skills` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // nationalities keeps the same six-column shape; its rows are read through the
        // NationalitiesDao held above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nationalities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `state_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // metro follows the same fully NOT NULL shape as the tables around it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `okso` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `short_job_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `short_job_busy_kinds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `short_job_units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // social_protected and the next table share an identical column layout but are separate
        // tables, so rows in one never appear in the other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `social_protected` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `disabled_social_protected` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
        // room_master_table is outside the entity list: it is not dropped, cleared or tracked by
        // the code below, so the stored hash survives dropAllTables and clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the stored hash instead of adding a duplicate or failing on the key.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97846990cda6b9acc572e6b81a824e1c')")
      }

      // Drops each entity table when the library rebuilds the schema from scratch. IF EXISTS lets
      // it run on a partly created file. No foreign keys are declared, so the drop order does not
      // matter.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // The drops follow the same table order as createAllTables, which makes a missing entry
        // easy to spot when comparing the two lists.
        connection.execSQL("DROP TABLE IF EXISTS `configs`")
        connection.execSQL("DROP TABLE IF EXISTS `vacancies`")
        connection.execSQL("DROP TABLE IF EXISTS `vacancy_viewed`")
        connection.execSQL("DROP TABLE IF EXISTS `cvs`")
        connection.execSQL("DROP TABLE IF EXISTS `cv_viewed`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_company`")
        connection.execSQL("DROP TABLE IF EXISTS `regions`")
        connection.execSQL("DROP TABLE IF EXISTS `typical_positions`")
        connection.execSQL("DROP TABLE IF EXISTS `professional_spheres`")
        connection.execSQL("DROP TABLE IF EXISTS `professions`")
        connection.execSQL("DROP TABLE IF EXISTS `profstandards`")
        connection.execSQL("DROP TABLE IF EXISTS `legal_forms`")
        connection.execSQL("DROP TABLE IF EXISTS `languages`")
        connection.execSQL("DROP TABLE IF EXISTS `hard_skills`")
        connection.execSQL("DROP TABLE IF EXISTS `skills`")
        connection.execSQL("DROP TABLE IF EXISTS `nationalities`")
        connection.execSQL("DROP TABLE IF EXISTS `state_programs`")
        connection.execSQL("DROP TABLE IF EXISTS `metro`")
        connection.execSQL("DROP TABLE IF EXISTS `okso`")
        connection.execSQL("DROP TABLE IF EXISTS `short_job_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `short_job_busy_kinds`")
        connection.execSQL("DROP TABLE IF EXISTS `short_job_units`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_methods`")
        connection.execSQL("DROP TABLE IF EXISTS `social_protected`")
        // The last entity table; room_master_table is left in place, so its hash row is replaced
        // by the next createAllTables rather than recreated from nothing.
        connection.execSQL("DROP TABLE IF EXISTS `disabled_social_protected`")
      }

      // Empty on purpose: nothing beyond createAllTables runs when a new file is created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after the schema is in place.
      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so writes to the tables named in
        // createInvalidationTracker reach observers; if this is skipped, observed queries would
        // not refresh after writes.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration steps are applied.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes the library's full-text sync triggers before migration so they cannot fire on or
        // block table changes; none of the tables declared here are full-text tables.
        dropFtsSyncTriggers(connection)
      }

      // Left empty: no work is done after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the live schema one table at a time and returns on the first mismatch, so a file
      // with several wrong tables reports only the earliest one in this order. Each block builds
      // the expected TableInfo, reads the actual one from the connection and compares the two with
      // equals.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. For example, ("id", "INTEGER", true, 1, null) means a NOT NULL integer that is
        // the first and only key column with no default, and position 0 marks a column outside the
        // key.
        val _columnsConfigs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfigs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean that any index or foreign key found on the live
        // table makes equals fail, so adding one to the file without updating this check blocks
        // opening.
        val _foreignKeysConfigs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfigs: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected description of configs, assembled from the column map above.
        val _infoConfigs: TableInfo = TableInfo("configs", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs)
        // Reads the actual columns, foreign keys and indices of configs from the open file for
        // comparison.
        val _existingConfigs: TableInfo = TableInfo.read(connection, "configs")
        // Uses TableInfo.equals, not reference identity, so two descriptions built separately
        // still compare field by field.
        if (!_infoConfigs.equals(_existingConfigs)) {
          // trimMargin drops the blank first line and the | margins, so the message reads
          // "configs(...ConfigEntity).", then " Expected:" and the expected info, then " Found:"
          // and the live info, each on its own line; false makes the library reject the open.
          return RoomOpenDelegate.ValidationResult(false, """
              |configs(com.melrazo.core.data.database.entity.ConfigEntity).
              | Expected:
              |""".trimMargin() + _infoConfigs + """
              |
              | Found:
              |""".trimMargin() + _existingConfigs)
        }
        // vacancies block: identical to configs except that serverId is expected nullable,
        // matching the create statement.
        val _columnsVacancies: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVacancies.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here, so a live vacancies table that declares serverId NOT NULL would
        // fail validation, just as a nullable one would fail the configs check.
        _columnsVacancies.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancies.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancies.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancies.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancies.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVacancies: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVacancies: MutableSet<TableInfo.Index> = mutableSetOf()
        // Built with the table name vacancies; the string must match both the create statement and
        // the name passed to TableInfo.read, or the check compares the wrong thing.
        val _infoVacancies: TableInfo = TableInfo("vacancies", _columnsVacancies, _foreignKeysVacancies, _indicesVacancies)
        val _existingVacancies: TableInfo = TableInfo.read(connection, "vacancies")
        if (!_infoVacancies.equals(_existingVacancies)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |vacancies(com.melrazo.core.data.database.entity.VacancyEntity).
              | Expected:
              |""".trimMargin() + _infoVacancies + """
              |
              | Found:
              |""".trimMargin() + _existingVacancies)
        }
        // vacancy_viewed has only three expected columns, so a live table with an extra column is
        // rejected.
        val _columnsVacancyViewed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVacancyViewed.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacancyViewed.put("vacancyId", TableInfo.Column("vacancyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // userId is expected nullable here, while vacancyId above it is required.
        _columnsVacancyViewed.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVacancyViewed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVacancyViewed: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVacancyViewed: TableInfo = TableInfo("vacancy_viewed", _columnsVacancyViewed, _foreignKeysVacancyViewed, _indicesVacancyViewed)
        val _existingVacancyViewed: TableInfo = TableInfo.read(connection, "vacancy_viewed")
        if (!_infoVacancyViewed.equals(_existingVacancyViewed)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |vacancy_viewed(com.melrazo.core.data.database.entity.VacancyViewedEntity).
              | Expected:
              |""".trimMargin() + _infoVacancyViewed + """
              |
              | Found:
              |""".trimMargin() + _existingVacancyViewed)
        }
        // cvs is checked with the same expectations as vacancies, including a nullable serverId.
        val _columnsCvs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCvs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable serverId for cvs; keep this in step with the create statement, which omits NOT
        // NULL for this column.
        _columnsCvs.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCvs.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCvs.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCvs.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCvs.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCvs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCvs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCvs: TableInfo = TableInfo("cvs", _columnsCvs, _foreignKeysCvs, _indicesCvs)
        val _existingCvs: TableInfo = TableInfo.read(connection, "cvs")
        if (!_infoCvs.equals(_existingCvs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cvs(com.melrazo.core.data.database.entity.CvsEntity).
              | Expected:
              |""".trimMargin() + _infoCvs + """
              |
              | Found:
              |""".trimMargin() + _existingCvs)
        }
        // cv_viewed mirrors the vacancy_viewed check, with cvId as its required text column.
        val _columnsCvViewed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCvViewed.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCvViewed.put("cvId", TableInfo.Column("cvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Only userId is optional in cv_viewed; cvId must be NOT NULL in the live table.
        _columnsCvViewed.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCvViewed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCvViewed: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCvViewed: TableInfo = TableInfo("cv_viewed", _columnsCvViewed, _foreignKeysCvViewed, _indicesCvViewed)
        val _existingCvViewed: TableInfo = TableInfo.read(connection, "cv_viewed")
        if (!_infoCvViewed.equals(_existingCvViewed)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cv_viewed(com.melrazo.core.data.database.entity.CvViewedEntity).
              | Expected:
              |""".trimMargin() + _infoCvViewed + """
              |
              | Found:
              |""".trimMargin() + _existingCvViewed)
        }
        // favorite_company is the one table whose check lists business columns directly instead of
        // jsonModel, so renaming any of these columns requires a matching change both here and in
        // the create statement.
        val _columnsFavoriteCompany: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteCompany.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // userId, companyLogoUrl and companyRegionName are expected nullable, while companyId and
        // companyName are required.
        _columnsFavoriteCompany.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteCompany.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteCompany.put("companyLogoUrl", TableInfo.Column("companyLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteCompany.put("companyName", TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteCompany.put("companyRegionName", TableInfo.Column("companyRegionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteCompany: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteCompany: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteCompany: TableInfo = TableInfo("favorite_company", _columnsFavoriteCompany, _foreignKeysFavoriteCompany, _indicesFavoriteCompany)
        val _existingFavoriteCompany: TableInfo = TableInfo.read(connection, "favorite_company")
        if (!_infoFavoriteCompany.equals(_existingFavoriteCompany)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_company(com.melrazo.core.data.database.entity.FavoriteCompanyEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteCompany + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteCompany)
        }
        // regions, like every block from here to the end, expects the configs layout with all six
        // columns NOT NULL.
        val _columnsRegions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRegions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRegions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRegions: TableInfo = TableInfo("regions", _columnsRegions, _foreignKeysRegions, _indicesRegions)
        // Reads the live regions table; if it is absent, the description read back has no columns
        // and the comparison fails.
        val _existingRegions: TableInfo = TableInfo.read(connection, "regions")
        if (!_infoRegions.equals(_existingRegions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |regions(com.melrazo.core.data.database.entity.RegionEntity).
              | Expected:
              |""".trimMargin() + _infoRegions + """
              |
              | Found:
              |""".trimMargin() + _existingRegions)
        }
        // typical_positions check; same expected columns as regions.
        val _columnsTypicalPositions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTypicalPositions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypicalPositions.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypicalPositions.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypicalPositions.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypicalPositions.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypicalPositions.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTypicalPositions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTypicalPositions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTypicalPositions: TableInfo = TableInfo("typical_positions", _columnsTypicalPositions, _foreignKeysTypicalPositions, _indicesTypicalPositions)
        val _existingTypicalPositions: TableInfo = TableInfo.read(connection, "typical_positions")
        if (!_infoTypicalPositions.equals(_existingTypicalPositions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |typical_positions(com.melrazo.core.data.database.entity.TypicalPositionEntity).
              | Expected:
              |""".trimMargin() + _infoTypicalPositions + """
              |
              | Found:
              |""".trimMargin() + _existingTypicalPositions)
        }
        // professional_spheres check, with the same six required columns.
        val _columnsProfessionalSpheres: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfessionalSpheres.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessionalSpheres.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessionalSpheres.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessionalSpheres.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessionalSpheres.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessionalSpheres.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfessionalSpheres: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfessionalSpheres: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfessionalSpheres: TableInfo = TableInfo("professional_spheres", _columnsProfessionalSpheres, _foreignKeysProfessionalSpheres, _indicesProfessionalSpheres)
        val _existingProfessionalSpheres: TableInfo = TableInfo.read(connection, "professional_spheres")
        if (!_infoProfessionalSpheres.equals(_existingProfessionalSpheres)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |professional_spheres(com.melrazo.core.data.database.entity.ProfessionalSphereEntity).
              | Expected:
              |""".trimMargin() + _infoProfessionalSpheres + """
              |
              | Found:
              |""".trimMargin() + _existingProfessionalSpheres)
        }
        // professions check; a mismatch stops validation here, and the tables after it are not
        // examined.
        val _columnsProfessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessions.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessions.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessions.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessions.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfessions.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfessions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfessions: TableInfo = TableInfo("professions", _columnsProfessions, _foreignKeysProfessions, _indicesProfessions)
        val _existingProfessions: TableInfo = TableInfo.read(connection, "professions")
        if (!_infoProfessions.equals(_existingProfessions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |professions(com.melrazo.core.data.database.entity.ProfessionEntity).
              | Expected:
              |""".trimMargin() + _infoProfessions + """
              |
              | Found:
              |""".trimMargin() + _existingProfessions)
        }
        // profstandards check, expecting the shared six-column layout.
        val _columnsProfstandards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfstandards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfstandards.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfstandards.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfstandards.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfstandards.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfstandards.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfstandards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfstandards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfstandards: TableInfo = TableInfo("profstandards", _columnsProfstandards, _foreignKeysProfstandards, _indicesProfstandards)
        val _existingProfstandards: TableInfo = TableInfo.read(connection, "profstandards")
        if (!_infoProfstandards.equals(_existingProfstandards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |profstandards(com.melrazo.core.data.database.entity.ProfstandardEntity).
              | Expected:
              |""".trimMargin() + _infoProfstandards + """
              |
              | Found:
              |""".trimMargin() + _existingProfstandards)
        }
        // legal_forms check, with the same expectations.
        val _columnsLegalForms: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLegalForms.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegalForms.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegalForms.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegalForms.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegalForms.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLegalForms.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLegalForms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLegalForms: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLegalForms: TableInfo = TableInfo("legal_forms", _columnsLegalForms, _foreignKeysLegalForms, _indicesLegalForms)
        val _existingLegalForms: TableInfo = TableInfo.read(connection, "legal_forms")
        if (!_infoLegalForms.equals(_existingLegalForms)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |legal_forms(com.melrazo.core.data.database.entity.LegalFormEntity).
              | Expected:
              |""".trimMargin() + _infoLegalForms + """
              |
              | Found:
              |""".trimMargin() + _existingLegalForms)
        }
        // languages check, again the shared layout.
        val _columnsLanguages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLanguages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguages.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguages.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguages.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguages.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguages.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLanguages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLanguages: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLanguages: TableInfo = TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages)
        val _existingLanguages: TableInfo = TableInfo.read(connection, "languages")
        if (!_infoLanguages.equals(_existingLanguages)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |languages(com.melrazo.core.data.database.entity.LanguageEntity).
              | Expected:
              |""".trimMargin() + _infoLanguages + """
              |
              | Found:
              |""".trimMargin() + _existingLanguages)
        }
        // hard_skills check; it is independent of the skills table checked next despite the
        // similar name.
        val _columnsHardSkills: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHardSkills.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHardSkills.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHardSkills.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHardSkills.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHardSkills.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHardSkills.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHardSkills: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHardSkills: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHardSkills: TableInfo = TableInfo("hard_skills", _columnsHardSkills, _foreignKeysHardSkills, _indicesHardSkills)
        val _existingHardSkills: TableInfo = TableInfo.read(connection, "hard_skills")
        if (!_infoHardSkills.equals(_existingHardSkills)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |hard_skills(com.melrazo.core.data.database.entity.HardSkillEntity).
              | Expected:
              |""".trimMargin() + _infoHardSkills + """
              |
              | Found:
              |""".trimMargin() + _existingHardSkills)
        }
        // skills check, with the same columns as hard_skills.
        val _columnsSkills: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSkills.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkills.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkills.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkills.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkills.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkills.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSkills: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSkills: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSkills: TableInfo = TableInfo("skills", _columnsSkills, _foreignKeysSkills, _indicesSkills)
        val _existingSkills: TableInfo = TableInfo.read(connection, "skills")
        if (!_infoSkills.equals(_existingSkills)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |skills(com.melrazo.core.data.database.entity.SkillEntity).
              | Expected:
              |""".trimMargin() + _infoSkills + """
              |
              | Found:
              |""".trimMargin() + _existingSkills)
        }
        // nationalities check, expecting the shared layout.
        val _columnsNationalities: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNationalities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNationalities.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNationalities.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNationalities.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNationalities.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNationalities.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNationalities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNationalities: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNationalities: TableInfo = TableInfo("nationalities", _columnsNationalities, _foreignKeysNationalities, _indicesNationalities)
        val _existingNationalities: TableInfo = TableInfo.read(connection, "nationalities")
        if (!_infoNationalities.equals(_existingNationalities)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |nationalities(com.melrazo.core.data.database.entity.NationalityEntity).
              | Expected:
              |""".trimMargin() + _infoNationalities + """
              |
              | Found:
              |""".trimMargin() + _existingNationalities)
        }
        // state_programs check, with the same six NOT NULL columns.
        val _columnsStatePrograms: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatePrograms.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatePrograms.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatePrograms.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatePrograms.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatePrograms.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatePrograms.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatePrograms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatePrograms: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatePrograms: TableInfo = TableInfo("state_programs", _columnsStatePrograms, _foreignKeysStatePrograms, _indicesStatePrograms)
        val _existingStatePrograms: TableInfo = TableInfo.read(connection, "state_programs")
        if (!_infoStatePrograms.equals(_existingStatePrograms)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |state_programs(com.melrazo.core.data.database.entity.StateProgramEntity).
              | Expected:
              |""".trimMargin() + _infoStatePrograms + """
              |
              | Found:
              |""".trimMargin() + _existingStatePrograms)
        }
        // metro check, with the same expectations.
        val _columnsMetro: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMetro.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetro.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetro.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetro.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetro.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetro.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMetro: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMetro: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMetro: TableInfo = TableInfo("metro", _columnsMetro, _foreignKeysMetro, _indicesMetro)
        val _existingMetro: TableInfo = TableInfo.read(connection, "metro")
        if (!_infoMetro.equals(_existingMetro)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |metro(com.melrazo.core.data.database.entity.MetroEntity).
              | Expected:
              |""".trimMargin() + _infoMetro + """
              |
              | Found:
              |""".trimMargin() + _existingMetro)
        }
        // okso check, expecting the shared layout.
        val _columnsOkso: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOkso.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOkso.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOkso.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOkso.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOkso.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOkso.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOkso: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOkso: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOkso: TableInfo = TableInfo("okso", _columnsOkso, _foreignKeysOkso, _indicesOkso)
        val _existingOkso: TableInfo = TableInfo.read(connection, "okso")
        if (!_infoOkso.equals(_existingOkso)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |okso(com.melrazo.core.data.database.entity.OksoEntity).
              | Expected:
              |""".trimMargin() + _infoOkso + """
              |
              | Found:
              |""".trimMargin() + _existingOkso)
        }
        // short_job_categories check; this and the next two blocks use identical expected columns.
        val _columnsShortJobCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShortJobCategories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobCategories.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobCategories.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobCategories.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobCategories.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobCategories.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortJobCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortJobCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShortJobCategories: TableInfo = TableInfo("short_job_categories", _columnsShortJobCategories, _foreignKeysShortJobCategories, _indicesShortJobCategories)
        val _existingShortJobCategories: TableInfo = TableInfo.read(connection, "short_job_categories")
        if (!_infoShortJobCategories.equals(_existingShortJobCategories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |short_job_categories(com.melrazo.core.data.database.entity.ShortJobCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoShortJobCategories + """
              |
              | Found:
              |""".trimMargin() + _existingShortJobCategories)
        }
        // short_job_busy_kinds check, with the shared six-column layout.
        val _columnsShortJobBusyKinds: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShortJobBusyKinds.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobBusyKinds.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobBusyKinds.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobBusyKinds.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobBusyKinds.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobBusyKinds.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortJobBusyKinds: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortJobBusyKinds: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShortJobBusyKinds: TableInfo = TableInfo("short_job_busy_kinds", _columnsShortJobBusyKinds, _foreignKeysShortJobBusyKinds, _indicesShortJobBusyKinds)
        val _existingShortJobBusyKinds: TableInfo = TableInfo.read(connection, "short_job_busy_kinds")
        if (!_infoShortJobBusyKinds.equals(_existingShortJobBusyKinds)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |short_job_busy_kinds(com.melrazo.core.data.database.entity.ShortJobBusyKindEntity).
              | Expected:
              |""".trimMargin() + _infoShortJobBusyKinds + """
              |
              | Found:
              |""".trimMargin() + _existingShortJobBusyKinds)
        }
        // short_job_units check, expecting the same columns.
        val _columnsShortJobUnits: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShortJobUnits.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobUnits.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobUnits.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobUnits.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobUnits.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortJobUnits.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortJobUnits: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortJobUnits: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShortJobUnits: TableInfo = TableInfo("short_job_units", _columnsShortJobUnits, _foreignKeysShortJobUnits, _indicesShortJobUnits)
        val _existingShortJobUnits: TableInfo = TableInfo.read(connection, "short_job_units")
        if (!_infoShortJobUnits.equals(_existingShortJobUnits)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |short_job_units(com.melrazo.core.data.database.entity.ShortJobUnitEntity).
              | Expected:
              |""".trimMargin() + _infoShortJobUnits + """
              |
              | Found:
              |""".trimMargin() + _existingShortJobUnits)
        }
        // payment_methods check, with the same expectations.
        val _columnsPaymentMethods: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentMethods.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentMethods: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaymentMethods: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaymentMethods: TableInfo = TableInfo("payment_methods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods)
        val _existingPaymentMethods: TableInfo = TableInfo.read(connection, "payment_methods")
        if (!_infoPaymentMethods.equals(_existingPaymentMethods)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |payment_methods(com.melrazo.core.data.database.entity.PaymentMethodEntity).
              | Expected:
              |""".trimMargin() + _infoPaymentMethods + """
              |
              | Found:
              |""".trimMargin() + _existingPaymentMethods)
        }
        // social_protected check; the following block expects an identical layout for a separate
        // table.
        val _columnsSocialProtected: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSocialProtected.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialProtected.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialProtected.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialProtected.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialProtected.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialProtected.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSocialProtected: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSocialProtected: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSocialProtected: TableInfo = TableInfo("social_protected", _columnsSocialProtected, _foreignKeysSocialProtected, _indicesSocialProtected)
        val _existingSocialProtected: TableInfo = TableInfo.read(connection, "social_protected")
        if (!_infoSocialProtected.equals(_existingSocialProtected)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |social_protected(com.melrazo.core.data.database.entity.SocialProtectedEntity).
              | Expected:
              |""".trimMargin() + _infoSocialProtected + """
              |
              | Found:
              |""".trimMargin() + _existingSocialProtected)
        }
        // disabled_social_protected is the last table checked; a new table should get its block
        // here and a matching entry in every other table list.
        val _columnsDisabledSocialProtected: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDisabledSocialProtected.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisabledSocialProtected.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisabledSocialProtected.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisabledSocialProtected.put("isSynchronized", TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisabledSocialProtected.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisabledSocialProtected.put("jsonModel", TableInfo.Column("jsonModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDisabledSocialProtected: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDisabledSocialProtected: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDisabledSocialProtected: TableInfo = TableInfo("disabled_social_protected", _columnsDisabledSocialProtected, _foreignKeysDisabledSocialProtected, _indicesDisabledSocialProtected)
        val _existingDisabledSocialProtected: TableInfo = TableInfo.read(connection, "disabled_social_protected")
        if (!_infoDisabledSocialProtected.equals(_existingDisabledSocialProtected)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |disabled_social_protected(com.melrazo.core.data.database.entity.DisabledSocialProtectedEntity).
              | Expected:
              |""".trimMargin() + _infoDisabledSocialProtected + """
              |
              | Found:
              |""".trimMargin() + _existingDisabledSocialProtected)
        }
        // Reached only when all 25 tables matched, so the open proceeds with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // The delegate is created anew on every call; it holds no state of its own beyond the
    // constants above.
    return _openDelegate
  }

  /**
   * Sets up the tracker that records which tables changed so observed queries can be re-run.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow-table mapping is needed, since none of the tables is a full-text table with a
    // content table behind it.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // No views are declared, so there are no view-to-table dependencies to register.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names decide which writes notify observers; they must match createAllTables, because a
    // table left out here would still be written but never trigger a refresh.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "configs", "vacancies", "vacancy_viewed", "cvs", "cv_viewed", "favorite_company", "regions", "typical_positions", "professional_spheres", "professions", "profstandards", "legal_forms", "languages", "hard_skills", "skills", "nationalities", "state_programs", "metro", "okso", "short_job_categories", "short_job_busy_kinds", "short_job_units", "payment_methods", "social_protected", "disabled_social_protected")
  }

  /**
   * Deletes every row from the entity tables while keeping the tables, their schema and the stored
   * identity hash.
   */
  public override fun clearAllTables() {
    // false tells performClear that no foreign keys need handling, which matches the empty
    // foreign-key sets in the schema check; the table list repeats the one in
    // createInvalidationTracker.
    super.performClear(false, "configs", "vacancies", "vacancy_viewed", "cvs", "cv_viewed", "favorite_company", "regions", "typical_positions", "professional_spheres", "professions", "profstandards", "legal_forms", "languages", "hard_skills", "skills", "nationalities", "state_programs", "metro", "okso", "short_job_categories", "short_job_busy_kinds", "short_job_units", "payment_methods", "social_protected", "disabled_social_protected")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so the library can
   * check at build time that those converters were supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO implementation reports its own converter list; a DAO missing from this map would
    // not have its converters checked.
    _typeConvertersMap.put(ConfigsDao::class, ConfigsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VacanciesDao::class, VacanciesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VacancyViewedDao::class, VacancyViewedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CvsDao::class, CvsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CvViewedDao::class, CvViewedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteCompanyDao::class, FavoriteCompanyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionsDao::class, RegionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfessionsDao::class, ProfessionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NationalitiesDao::class, NationalitiesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CompaniesDao::class, CompaniesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MetroDao::class, MetroDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SocialProtectedDao::class, SocialProtectedDao_Impl.getRequiredConverters())
    // Returns exactly 12 entries, one per DAO held by the lazy fields above.
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec instances have to be provided when the
   * database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // A new mutable set is returned on each call, so a caller that changes it does not affect
    // later calls.
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies no automatic migration steps; the specs map is ignored, and moving to schema version
   * 7 from an older file gets no steps from this method.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Empty list: whatever upgrade path the database has comes from outside this method.
    return _autoMigrations
  }

  /**
   * Every read returns the same cached ConfigsDao_Impl, built by the lazy holder on the first
   * read.
   */
  public override val configsDao: ConfigsDao
    get() {
      return _configsDao.value
    }

  /**
   * Returns the one VacanciesDao instance, creating it only on the first read.
   */
  public override val vacanciesDao: VacanciesDao
    get() {
      return _vacanciesDao.value
    }

  /**
   * Forwards to the lazy holder, so repeated reads never build a second VacancyViewedDao.
   */
  public override val vacancyViewedDao: VacancyViewedDao
    get() {
      return _vacancyViewedDao.value
    }

  /**
   * Gives callers the shared CvsDao, created on demand.
   */
  public override val cvsDao: CvsDao
    get() {
      return _cvsDao.value
    }

  /**
   * Returns the cached CvViewedDao; its queries run against this database object.
   */
  public override val cvViewedDao: CvViewedDao
    get() {
      return _cvViewedDao.value
    }

  /**
   * Returns the single FavoriteCompanyDao held by this database.
   */
  public override val favoriteCompanyDao: FavoriteCompanyDao
    get() {
      return _favoriteCompanyDao.value
    }

  /**
   * Reads through to the lazily built RegionsDao.
   */
  public override val regionsDao: RegionsDao
    get() {
      return _regionsDao.value
    }

  /**
   * Returns the shared ProfessionsDao, built on first access.
   */
  public override val professionsDao: ProfessionsDao
    get() {
      return _professionsDao.value
    }

  /**
   * Returns the one NationalitiesDao instance for this database.
   */
  public override val nationalitiesDao: NationalitiesDao
    get() {
      return _nationalitiesDao.value
    }

  /**
   * Returns the cached CompaniesDao, created on first use.
   */
  public override val companiesDao: CompaniesDao
    get() {
      return _companiesDao.value
    }

  /**
   * Returns the lazily built MetroDao.
   */
  public override val metroDao: MetroDao
    get() {
      return _metroDao.value
    }

  /**
   * Returns the shared SocialProtectedDao; like every getter here, its first call is the one that
   * builds the instance.
   */
  public override val socialProtectedDao: SocialProtectedDao
    get() {
      return _socialProtectedDao.value
    }
}
