/*
 * Implements CvsDao on Room's connection API. Two adapters handle insert and update, while the
 * query methods prepare SQL directly, bind arguments by position, step through rows and map the
 * columns into CvsEntity. The insert, update, deleteById and observeAll calls are wrapped in
 * RxRoom factories and run when subscribed; getById and the two delete-by-user calls run on the
 * calling thread through performBlocking. Booleans are stored as 1 or 0 and read back as nonzero,
 * so the adapters and every reader must agree on that encoding.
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
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.entity.CvsEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class CvsDao_Impl(
  __db: RoomDatabase,
) : CvsDao {
  /**
   * Shared by every method; RxRoom and performBlocking take their connections from it, and writes
   * through it notify table observers.
   */
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<CvsEntity>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<CvsEntity>
  init {
    this.db = __db
    // The nullif(?, 0) turns an id of 0 into NULL so the key is generated. An entity with id 0
    // becomes a new row, while an entity with id 5 replaces the existing row 5, because OR REPLACE
    // deletes the conflicting row before inserting.
    this.insertAdapter = object : EntityInsertAdapter<CvsEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cvs` (`id`,`serverId`,`userId`,`isSynchronized`,`isDeleted`,`jsonModel`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Binding positions follow the column list in the SQL. serverId is the only value that can
      // be null, and the two flags go in as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: CvsEntity) {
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
      }
    }
    // Binds seven values: the six columns, then the id again for the WHERE clause. An entity whose
    // id matches no row changes nothing and raises no error, and a constraint failure aborts the
    // statement.
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<CvsEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `cvs` SET `id` = ?,`serverId` = ?,`userId` = ?,`isSynchronized` = ?,`isDeleted` = ?,`jsonModel` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CvsEntity) {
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
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Runs as a write inside a transaction once subscribed, and emits the row id that SQLite
   * assigned or kept.
   */
  public override fun insert(cv: CvsEntity): Single<Long> = createSingle(db, false, true) {
    insertAdapter.insertAndReturnId(it, cv)
  }

  /**
   * The update count from handle is dropped, so the Completable finishes normally even when no row
   * matched.
   */
  public override fun update(cv: CvsEntity): Completable = createCompletable(db, false, true) {
    updateAdapter.handle(it, cv)
  }

  /**
   * Reruns the query and emits a new list each time the cvs table is invalidated. Rows come back
   * in no guaranteed order.
   */
  public override fun observeAll(userId: String): Observable<List<CvsEntity>> = createObservable(db, false, arrayOf("cvs")) { connection ->
    val _sql: String = "SELECT * FROM cvs WHERE userId = ?"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      // Columns are found by name, so the table's column order does not matter, and a missing
      // column throws instead of reading the wrong value.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(_stmt, "isSynchronized")
      val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
      val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(_stmt, "jsonModel")
      val _result: MutableList<CvsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CvsEntity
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
        // Any nonzero value counts as true: 2 decodes as true and 0 as false.
        _tmpIsSynchronized = _tmp != 0
        val _tmpIsDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
        _tmpIsDeleted = _tmp_1 != 0
        val _tmpJsonModel: String
        _tmpJsonModel = _stmt.getText(_columnIndexOfJsonModel)
        _item = CvsEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads on the calling thread without a transaction and maps only the first row. An id with no
   * row yields null.
   */
  public override fun getById(id: Long): CvsEntity? = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cvs WHERE id = ?"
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
      val _result: CvsEntity?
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
        _result = CvsEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpIsSynchronized,_tmpIsDeleted,_tmpJsonModel)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * A single step runs the delete. An id with no row still completes normally.
   */
  public override fun deleteById(id: Long): Completable = createCompletable(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cvs WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteBySynchronized(userId: String, isSynchronized: Boolean): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cvs WHERE userId = ? AND isSynchronized = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      // The flag is encoded as 1 or 0 to match how the adapters store it, so passing false deletes
      // the rows stored with 0.
      val _tmp: Int = if (isSynchronized) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(userId: String): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cvs WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to a Long, String or Boolean, so no type converter
     * classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
