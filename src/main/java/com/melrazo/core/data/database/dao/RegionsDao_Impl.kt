/*
 * Implements RegionsDao on Room's connection API over the regions table: the BaseDao writes run
 * blocking in a write transaction, getAll is a Single that reads every row when subscribed, and
 * deleteAll empties the table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.entity.RegionEntity
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class RegionsDao_Impl(
  __db: RoomDatabase,
) : RegionsDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapter = BaseEntityInsertAdapter<RegionEntity>("regions")

  private val __updateAdapter = BaseEntityUpdateAdapter<RegionEntity>("regions")

  private val __deleteAdapter = BaseEntityDeleteAdapter<RegionEntity>("regions")

  public override fun insert(obj: RegionEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnId(_connection, obj)
  }

  public override fun insertAll(objList: List<RegionEntity>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, objList)
  }

  public override fun delete(obj: RegionEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapter.handle(_connection, obj)
  }

  public override fun update(obj: RegionEntity): Unit = performBlocking(__db, false, true) { _connection ->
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

  public override fun getAll(): Single<List<RegionEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM regions")
    try {
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        RegionEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
      }
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM regions")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
