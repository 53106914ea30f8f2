/*
 * Implements ConfigsDao on Room's connection API over the configs table, one row per ConfigKey:
 * the BaseDao writes run blocking in a write transaction, getAll is a Single over every row in id
 * order, get reads one key on the calling thread, and deleteAll empties the table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.ConfigEntity
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ConfigsDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<ConfigEntity>(__db), ConfigsDao {
  private val __db: RoomDatabase = __db

  override val __insertAdapter: EntityInsertAdapter<ConfigEntity> = BaseEntityInsertAdapter("configs")

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<ConfigEntity> = BaseEntityUpdateAdapter("configs")

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<ConfigEntity> = BaseEntityDeleteAdapter("configs")

  public override fun getAll(): Single<List<ConfigEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM configs ORDER BY id")
    try {
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        ConfigEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads on the calling thread; a key with no row gives null.
   */
  public override fun get(serverId: String): ConfigEntity? = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM configs WHERE serverId = ?")
    try {
      _stmt.bindText(1, serverId)
      readBaseEntities(_stmt) { id, serverIdValue, userId, isSynchronized, isDeleted, jsonModel ->
        ConfigEntity(id, serverIdValue, userId, isSynchronized, isDeleted, jsonModel)
      }.firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM configs")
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
