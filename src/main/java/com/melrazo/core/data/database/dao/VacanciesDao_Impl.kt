/*
 * Implements VacanciesDao on Room's SQLiteConnection API, binding VacancyEntity fields to SQL
 * parameters and mapping result rows back by column name. Two adapters, built once in init, hold
 * the INSERT and UPDATE statements and their binding. Each query method prepares, binds, steps and
 * closes its own statement inside a lambda handed to Room. The Rx wrappers defer that lambda until
 * subscription, while getById runs it at once. Every method shares the one RoomDatabase passed in,
 * and booleans travel as 0/1 integers in both directions.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createObservable
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.entity.VacancyEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class VacanciesDao_Impl(
  __db: RoomDatabase,
) : VacanciesDao {
  /**
   * Every statement runs against this database; Room supplies a connection to each lambda, so no
   * connection is held here.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfVacancyEntity: EntityInsertAdapter<VacancyEntity>

  private val __updateAdapterOfVacancyEntity: EntityDeleteOrUpdateAdapter<VacancyEntity>
  init {
    this.__db = __db
    // Parameters 1–6 follow the column list order id, serverId, userId, isSynchronized, isDeleted,
    // jsonModel, so any change to the column order in the SQL means renumbering the bind calls.
    this.__insertAdapterOfVacancyEntity = object : EntityInsertAdapter<VacancyEntity>() {
      // OR REPLACE removes an existing row that clashes on a key before inserting. nullif(?, 0)
      // turns an id of 0 into NULL, so id 0 means "no id yet", while a nonzero id such as 5
      // targets row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vacancies` (`id`,`serverId`,`userId`,`isSynchronized`,`isDeleted`,`jsonModel`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VacancyEntity) {
        statement.bindLong(1, entity.id)
        val _tmpServerId: String? = entity.serverId
        // serverId is the only nullable field, so it needs an explicit NULL bind; userId and
        // jsonModel are always bound as text.
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpServerId)
        }
        statement.bindText(3, entity.userId)
        // true is stored as 1 and false as 0, matching the != 0 test used when rows are read back.
        val _tmp: Int = if (entity.isSynchronized) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindText(6, entity.jsonModel)
      }
    }
    this.__updateAdapterOfVacancyEntity = object : EntityDeleteOrUpdateAdapter<VacancyEntity>() {
      // OR ABORT makes a constraint violation fail this statement and undo its changes, which
      // reaches the subscriber as an error from update.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `vacancies` SET `id` = ?,`serverId` = ?,`userId` = ?,`isSynchronized` = ?,`isDeleted` = ?,`jsonModel` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VacancyEntity) {
        statement.bindLong(1, entity.id)
        val _tmpServerId: String? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpServerId)
        }
        statement.bindText(3, entity.userId)
        val _tmp: Int = if (entity.isSynchronized) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindText(6, entity.jsonModel)
        // Parameter 7 is the WHERE key and takes the same entity.id as the SET clause, so update
        // rewrites a row in place and can never move it to another id.
        statement.bindLong(7, entity.id)
      }
    }
  }

  public override fun insert(vacancy: VacancyEntity): Single<Long> = createSingle(__db, false, true) {
      _connection: SQLiteConnection ->
    __insertAdapterOfVacancyEntity.insertAndReturnId(_connection, vacancy)
  }

  /**
   * The affected-row count from handle is discarded, so updating an id that has no row still
   * completes normally.
   */
  public override fun update(vacancy: VacancyEntity): Completable = createCompletable(__db, false, true) {
      _connection: SQLiteConnection ->
    __updateAdapterOfVacancyEntity.handle(_connection, vacancy)
  }

  public override fun observeAll(userId: String): Observable<List<VacancyEntity>> {
    val _sql: String = "SELECT * FROM vacancies WHERE userId = ?"
    // The table array makes Room rerun the query and emit a fresh list after any change to
    // vacancies, even a change to another user's rows.
    return createObservable(__db, false, arrayOf("vacancies")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Column positions are resolved by name once, before stepping; a missing column fails the
        // query instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<VacancyEntity> = mutableListOf()
        // Each step yields one row; with no matching rows the loop is skipped and an empty list is
        // emitted, not an error.
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpIsSynchronized: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true, so 1 or 2 give true and only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
          _tmpIsSynchronized = _tmp != 0
          val _tmpIsDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_1 != 0
          val _tmpJsonModel: String
          _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
          _result.add(VacancyEntity(_tmpId, _tmpServerId, _tmpUserId, _tmpIsSynchronized,
              _tmpIsDeleted, _tmpJsonModel))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or row mapping throws.
        _stmt.close()
      }
    }
  }

  public override fun getAll(userId: String): Single<List<VacancyEntity>> {
    val _sql: String = "SELECT * FROM vacancies WHERE userId = ?"
    // Unlike observeAll, this read-only query emits the current rows once per subscription and
    // ignores later changes.
    return createSingle(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: MutableList<VacancyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VacancyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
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
          _item = VacancyEntity(_tmpId, _tmpServerId, _tmpUserId, _tmpIsSynchronized, _tmpIsDeleted,
              _tmpJsonModel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getById(id: Long): VacancyEntity? {
    val _sql: String = "SELECT * FROM vacancies WHERE id = ?"
    // performBlocking runs the query immediately on the calling thread instead of deferring it, so
    // the caller chooses the thread.
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
        val _result: VacancyEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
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
          _result = VacancyEntity(_tmpId, _tmpServerId, _tmpUserId, _tmpIsSynchronized,
              _tmpIsDeleted, _tmpJsonModel)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(id: Long): Completable {
    val _sql: String = "DELETE FROM vacancies WHERE id = ?"
    // A single step runs the DELETE in a writable transaction; an id with no row affects nothing
    // and still completes.
    return createCompletable(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps inline to a Long, String or Boolean, so no
     * converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
