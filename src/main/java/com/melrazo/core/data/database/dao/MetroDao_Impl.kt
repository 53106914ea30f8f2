/*
 * Implements MetroDao on Room's connection API over the metro table: the BaseDao writes run
 * blocking in a write transaction, getAll is a Single that reads every station in id order when
 * subscribed, and deleteAll empties the table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.MetroEntity
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MetroDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<MetroEntity>(__db), MetroDao {
  private val __db: RoomDatabase = __db

  override val __insertAdapter: EntityInsertAdapter<MetroEntity> = BaseEntityInsertAdapter("metro")

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<MetroEntity> = BaseEntityUpdateAdapter("metro")

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<MetroEntity> = BaseEntityDeleteAdapter("metro")

  public override fun getAll(): Single<List<MetroEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM metro ORDER BY id")
    try {
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        MetroEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
      }
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM metro")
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
