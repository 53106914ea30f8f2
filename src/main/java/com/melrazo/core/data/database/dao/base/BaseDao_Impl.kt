/*
 * The BaseDao writes that the hand-written DAO implementations share, on Room's connection API:
 * each runs blocking in one write transaction through the insert, update and delete adapters that
 * the implementation gives for its table, and clearPrimaryKey forgets a table's AUTOINCREMENT
 * counter.
 */
package com.melrazo.core.data.database.dao.base

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

@Suppress("LocalVariableName")
public abstract class BaseDao_Impl<T : Any>(
  private val __db: RoomDatabase,
) : BaseDao<T> {
  protected abstract val __insertAdapter: EntityInsertAdapter<T>

  protected abstract val __updateAdapter: EntityDeleteOrUpdateAdapter<T>

  protected abstract val __deleteAdapter: EntityDeleteOrUpdateAdapter<T>

  public override fun insert(obj: T): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnId(_connection, obj)
  }

  public override fun insertAll(objList: List<T>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, objList)
  }

  public override fun delete(obj: T): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapter.handle(_connection, obj)
  }

  public override fun update(obj: T): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapter.handle(_connection, obj)
  }

  /**
   * Forgets the AUTOINCREMENT counter that SQLite keeps for the table called name, so the next
   * generated id starts over after the table has been emptied.
   */
  public override fun clearPrimaryKey(name: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM sqlite_sequence WHERE name = ?")
    try {
      _stmt.bindText(1, name)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
