/*
 * Stores and reads thirteen lookup tables in a Room database, and every table has the same six
 * columns: id, serverId, userId, isSynchronized, isDeleted and jsonModel. Each table gets three
 * operations: a batch insert that returns row ids, a full-table read exposed as an RxJava Single,
 * and a delete of every row. Writes run synchronously through performBlocking inside one write
 * transaction on the shared __db. Reads are wrapped in a Single whose block runs the SELECT and
 * maps each row by column name into the matching entity. The only shared state is __db plus one
 * insert adapter per entity, and each call opens its own transaction, so a caller's delete
 * followed by an insert commits twice.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.melrazo.core.data.database.entity.HardSkillEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.LegalFormEntity
import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.data.database.entity.TypicalPositionEntity

import io.reactivex.Single

import kotlin.reflect.KClass

/**
 * Implements ProfessionsDao over a single RoomDatabase. The constructor parameter has the same
 * name as the private property, which is why the init block has to assign the property explicitly.
 */
class ProfessionsDao_Impl(
  __db: RoomDatabase,
) : ProfessionsDao {
  /**
   * Declared without an initializer and set exactly once in init. Every insert, query and delete
   * below takes its connection and transaction from this database.
   */
  private val __db: RoomDatabase

  /**
   * The insert adapters are built eagerly with the DAO and kept for its lifetime, so every insert
   * call reuses the same adapter object. Column binding and any conflict handling live inside the
   * adapter classes, not in this file.
   */
  private val __insertAdapterOfTypicalPositionEntity: EntityInsertAdapter<TypicalPositionEntity> =
      TypicalPositionEntityInsertAdapter()

  /**
   * Used only by insertProfessionalSpheres. Like every adapter here, it is typed to exactly one
   * entity class, so a list of the wrong entity type cannot reach the wrong table.
   */
  private val __insertAdapterOfProfessionalSphereEntity:
      EntityInsertAdapter<ProfessionalSphereEntity> = ProfessionalSphereEntityInsertAdapter()

  /**
   * Used only by insertProfessions.
   */
  private val __insertAdapterOfProfessionEntity: EntityInsertAdapter<ProfessionEntity> =
      ProfessionEntityInsertAdapter()

  /**
   * Used only by insertProfstandards.
   */
  private val __insertAdapterOfProfstandardEntity: EntityInsertAdapter<ProfstandardEntity> =
      ProfstandardEntityInsertAdapter()

  /**
   * Used only by insertLegalForms.
   */
  private val __insertAdapterOfLegalFormEntity: EntityInsertAdapter<LegalFormEntity> =
      LegalFormEntityInsertAdapter()

  /**
   * Used only by insertLanguages.
   */
  private val __insertAdapterOfLanguageEntity: EntityInsertAdapter<LanguageEntity> =
      LanguageEntityInsertAdapter()

  /**
   * Used only by insertHardSkills. It is a separate adapter from the one for SkillEntity, and
   * hard_skills and skills are read and cleared independently.
   */
  private val __insertAdapterOfHardSkillEntity: EntityInsertAdapter<HardSkillEntity> =
      HardSkillEntityInsertAdapter()

  /**
   * Used only by insertSkills.
   */
  private val __insertAdapterOfSkillEntity: EntityInsertAdapter<SkillEntity> = SkillEntityInsertAdapter()

  /**
   * Used only by insertOkso.
   */
  private val __insertAdapterOfOksoEntity: EntityInsertAdapter<OksoEntity> = OksoEntityInsertAdapter()

  /**
   * Used only by insertShortJobCategories. The three short_job adapters feed three independent
   * tables.
   */
  private val __insertAdapterOfShortJobCategoryEntity: EntityInsertAdapter<ShortJobCategoryEntity> =
      ShortJobCategoryEntityInsertAdapter()

  /**
   * Used only by insertShortJobBusyKinds.
   */
  private val __insertAdapterOfShortJobBusyKindEntity:
      EntityInsertAdapter<ShortJobBusyKindEntity> = ShortJobBusyKindEntityInsertAdapter()

  /**
   * Used only by insertShortJobUnits.
   */
  private val __insertAdapterOfShortJobUnitEntity: EntityInsertAdapter<ShortJobUnitEntity> =
      ShortJobUnitEntityInsertAdapter()

  /**
   * Used only by insertPaymentMethods.
   */
  private val __insertAdapterOfPaymentMethodEntity: EntityInsertAdapter<PaymentMethodEntity> =
      PaymentMethodEntityInsertAdapter()

  /**
   * The adapters above are initialized in declaration order before this block runs. They do not
   * read __db, so assigning it last is harmless.
   */
  init {
    // this.__db is the property; the bare __db on the right is the constructor parameter, which
    // shadows the property inside this block.
    this.__db = __db
  }

  /**
   * performBlocking is called with isReadOnly false and inTransaction true, so the adapter runs
   * inside one write transaction and the caller's thread blocks until it commits. If any row
   * throws, the exception propagates and none of the list is kept. The result holds one row id per
   * input entity, in input order: three entities might return [7, 8, 9]. An empty list inserts
   * nothing and returns an empty list.
   */
  public override fun insertTypicalPositions(list: List<TypicalPositionEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfTypicalPositionEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Uses the same blocking, transactional path as insertTypicalPositions. Index i of the returned
   * list belongs to list[i], so callers can pair ids back to their entities by position.
   */
  public override fun insertProfessionalSpheres(list: List<ProfessionalSphereEntity>):
      List<Long> = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfProfessionalSphereEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Writes all professions in one commit. Clearing the table first needs a separate
   * deleteProfessions call, which commits on its own, so a read that runs between the two calls
   * sees an empty table.
   */
  public override fun insertProfessions(list: List<ProfessionEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfProfessionEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Same write path as the other inserts. The result size equals list.size, so five profstandards
   * yield five ids.
   */
  public override fun insertProfstandards(list: List<ProfstandardEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfProfstandardEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Runs on the calling thread and blocks it until the transaction finishes. Callers on a UI
   * thread should move this call onto a background scheduler.
   */
  public override fun insertLegalForms(list: List<LegalFormEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfLegalFormEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Inserts languages in one transaction and returns their row ids in input order.
   */
  public override fun insertLanguages(list: List<LanguageEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfLanguageEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * hard_skills has its own adapter and table. Inserting here never touches the skills table, and
   * insertSkills never touches this one.
   */
  public override fun insertHardSkills(list: List<HardSkillEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfHardSkillEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Inserts skills in one transaction. A failure partway through the list rolls back the rows
   * already written in that call.
   */
  public override fun insertSkills(list: List<SkillEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfSkillEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * The whole okso list is written under one transaction, and the result contains the new row ids
   * in input order.
   */
  public override fun insertOkso(list: List<OksoEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfOksoEntity.insertAndReturnIdsList(_connection, list)
      }

  /**
   * Inserts into short_job_categories only. The busy-kind and unit tables have their own insert
   * methods, and each call commits separately.
   */
  public override fun insertShortJobCategories(list: List<ShortJobCategoryEntity>):
      List<Long> = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfShortJobCategoryEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Inserts short job busy kinds in one blocking write transaction and returns their row ids.
   */
  public override fun insertShortJobBusyKinds(list: List<ShortJobBusyKindEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfShortJobBusyKindEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Inserts short job units in one blocking write transaction and returns their row ids in input
   * order.
   */
  public override fun insertShortJobUnits(list: List<ShortJobUnitEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfShortJobUnitEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * This is the last of the thirteen inserts and follows the same contract: one transaction per
   * call, one id per entity, and an empty list in gives an empty list out.
   */
  public override fun insertPaymentMethods(list: List<PaymentMethodEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfPaymentMethodEntity.insertAndReturnIdsList(_connection,
          list)
      }

  /**
   * Returns a Single whose block runs the full-table SELECT when subscribed. createSingle is
   * called with isReadOnly true and inTransaction false, so the read uses a read-only connection
   * and opens no transaction. An empty table emits an empty list, not an error, because the block
   * always returns a non-null list.
   */
  public override fun getTypicalPositions(): Single<List<TypicalPositionEntity>> {
    // SELECT * has no ORDER BY, so rows come back in whatever order SQLite yields them. Callers
    // that need a fixed order must sort the list themselves.
    val _sql: String = "SELECT * FROM typical_positions"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once, before the loop, rather than once per row.
        // getColumnIndexOrThrow throws if the table lacks one of these names, for example after a
        // schema change that renames jsonModel.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // _columnIndexOfId_1 holds the serverId index and _columnIndexOfId_2 the userId index. The
        // numeric suffixes do not match the column names, so check the string argument when
        // editing.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<TypicalPositionEntity> = mutableListOf()
        // step() moves to the next row and returns false once the rows run out. An empty table
        // therefore skips the loop entirely and returns the empty _result.
        while (_stmt.step()) {
          val _item: TypicalPositionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          // serverId and userId are both read with getText into non-null String slots. Both
          // columns are expected to hold text on every row.
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          // Booleans are stored as integers and decoded with a nonzero test: 0 gives false, 1
          // gives true, and any other nonzero value such as 2 also gives true.
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          // jsonModel is copied into the entity as raw text. Nothing in this DAO parses or
          // validates it.
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          // The arguments are positional. Swapping two parameters of the same type in the entity's
          // constructor, such as serverId and userId or the two Booleans, would still compile and
          // would place the values in the wrong fields.
          _item =
              TypicalPositionEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        // The try block's last expression becomes the lambda's result, which the Single emits. The
        // finally clause still runs before that value is handed back.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same read path as getTypicalPositions, against professional_spheres and into
   * ProfessionalSphereEntity. Each subscription re-runs the query, because nothing is cached
   * between calls.
   */
  public override fun getProfessionalSpheres(): Single<List<ProfessionalSphereEntity>> {
    val _sql: String = "SELECT * FROM professional_spheres"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // As in every reader here, all six lookups happen before the first step(). A missing
        // column fails the Single before any row is mapped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<ProfessionalSphereEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfessionalSphereEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          // An isSynchronized value of 0 maps to false and any nonzero value maps to true.
          // isDeleted is decoded the same way on the next lines.
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              ProfessionalSphereEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of professions into ProfessionEntity. The Single does no work until it is
   * subscribed.
   */
  public override fun getProfessions(): Single<List<ProfessionEntity>> {
    val _sql: String = "SELECT * FROM professions"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        // The list is filled in the order rows are stepped. Its size equals the row count, or zero
        // for an empty table.
        val _result: MutableList<ProfessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfessionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              ProfessionEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of profstandards into ProfstandardEntity using the same six-column mapping.
   */
  public override fun getProfstandards(): Single<List<ProfstandardEntity>> {
    val _sql: String = "SELECT * FROM profstandards"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<ProfstandardEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfstandardEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              ProfstandardEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        // The returned list is a fresh MutableList on each subscription. Changes a caller makes to
        // it are never written back to the table.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads all legal_forms rows. Rows flagged isDeleted are still returned, because the SELECT has
   * no WHERE clause; any filtering by that flag has to happen in the caller.
   */
  public override fun getLegalForms(): Single<List<LegalFormEntity>> {
    val _sql: String = "SELECT * FROM legal_forms"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<LegalFormEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LegalFormEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              LegalFormEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads all languages rows. As with the other readers, isSynchronized and isDeleted are not used
   * to filter anything.
   */
  public override fun getLanguages(): Single<List<LanguageEntity>> {
    val _sql: String = "SELECT * FROM languages"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<LanguageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LanguageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              LanguageEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of hard_skills only. Rows in skills are not included, since each table has its
   * own SELECT.
   */
  public override fun getHardSkills(): Single<List<HardSkillEntity>> {
    val _sql: String = "SELECT * FROM hard_skills"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<HardSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HardSkillEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              HardSkillEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of skills into SkillEntity.
   */
  public override fun getSkills(): Single<List<SkillEntity>> {
    val _sql: String = "SELECT * FROM skills"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<SkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SkillEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              SkillEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of okso into OksoEntity with the same decoding as the other tables.
   */
  public override fun getOkso(): Single<List<OksoEntity>> {
    val _sql: String = "SELECT * FROM okso"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<OksoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OksoEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              OksoEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of short_job_categories. The declaration is split across two lines, but the
   * method has the same shape as the other readers.
   */
  public override
      fun getShortJobCategories(): Single<List<ShortJobCategoryEntity>> {
    val _sql: String = "SELECT * FROM short_job_categories"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<ShortJobCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShortJobCategoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              ShortJobCategoryEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of short_job_busy_kinds.
   */
  public override fun getShortJobBusyKinds(): Single<List<ShortJobBusyKindEntity>> {
    val _sql: String = "SELECT * FROM short_job_busy_kinds"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<ShortJobBusyKindEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShortJobBusyKindEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              ShortJobBusyKindEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row of short_job_units.
   */
  public override fun getShortJobUnits(): Single<List<ShortJobUnitEntity>> {
    val _sql: String = "SELECT * FROM short_job_units"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<ShortJobUnitEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShortJobUnitEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              ShortJobUnitEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is the last reader. It maps payment_methods rows into PaymentMethodEntity exactly as
   * getTypicalPositions does for its table.
   */
  public override fun getPaymentMethods(): Single<List<PaymentMethodEntity>> {
    val _sql: String = "SELECT * FROM payment_methods"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<PaymentMethodEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PaymentMethodEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfId_1)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfId_2)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _item =
              PaymentMethodEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DELETE with no WHERE clause removes every row of typical_positions. It runs in its own
   * blocking write transaction, so it never shares a commit with a following insert.
   */
  public override fun deleteTypicalPositions() {
    // The table name here must match the one in getTypicalPositions and the one the insert adapter
    // writes to. Otherwise deleting and reading would act on different tables.
    val _sql: String = "DELETE FROM typical_positions"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() executes the DELETE. It yields no rows, so there is nothing to loop
        // over, and the Boolean result is ignored.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when the DELETE fails and the transaction
        // rolls back.
        _stmt.close()
      }
    }
  }

  /**
   * Clears professional_spheres in one blocking transaction. Calling it on an empty table is
   * harmless and simply deletes nothing.
   */
  public override fun deleteProfessionalSpheres() {
    val _sql: String = "DELETE FROM professional_spheres"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears professions. A Single from getProfessions that is subscribed afterwards emits an empty
   * list.
   */
  public override fun deleteProfessions() {
    val _sql: String = "DELETE FROM professions"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears profstandards in its own write transaction.
   */
  public override fun deleteProfstandards() {
    val _sql: String = "DELETE FROM profstandards"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every legal_forms row. Rows are removed outright here, regardless of their isDeleted
   * flag.
   */
  public override fun deleteLegalForms() {
    val _sql: String = "DELETE FROM legal_forms"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every languages row in one blocking transaction.
   */
  public override fun deleteLanguages() {
    val _sql: String = "DELETE FROM languages"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears hard_skills only. The skills table is left untouched.
   */
  public override fun deleteHardSkills() {
    val _sql: String = "DELETE FROM hard_skills"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears skills only. The hard_skills table is left untouched.
   */
  public override fun deleteSkills() {
    val _sql: String = "DELETE FROM skills"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every okso row in one blocking transaction.
   */
  public override fun deleteOkso() {
    val _sql: String = "DELETE FROM okso"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears short_job_categories. The busy-kind and unit tables need their own delete calls.
   */
  public override fun deleteShortJobCategories() {
    val _sql: String = "DELETE FROM short_job_categories"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every short_job_busy_kinds row.
   */
  public override fun deleteShortJobBusyKinds() {
    val _sql: String = "DELETE FROM short_job_busy_kinds"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every short_job_units row.
   */
  public override fun deleteShortJobUnits() {
    val _sql: String = "DELETE FROM short_job_units"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every payment_methods row. Like every delete here, it returns Unit and reports no count
   * of removed rows.
   */
  public override fun deletePaymentMethods() {
    val _sql: String = "DELETE FROM payment_methods"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to Long, String or an
     * integer-backed Boolean. No TypeConverter classes are required to read or write these tables.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
