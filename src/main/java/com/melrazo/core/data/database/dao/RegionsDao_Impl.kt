/*
 * Implements RegionsDao on Room's connection API over the regions table: the BaseDao writes run
 * blocking in a write transaction, getAll is a Single that reads every row when subscribed, and
 * deleteAll empties the table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.RegionEntity
import io.reactivex.Single
import kotlin.reflect.KClass

/**
 * All three writes come from adapters built from the table name alone. The name given to each must
 * match the regions table queried below.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class RegionsDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<RegionEntity>(__db), RegionsDao {
  private val __db: RoomDatabase = __db

  override val __insertAdapter: EntityInsertAdapter<RegionEntity> = BaseEntityInsertAdapter("regions")

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<RegionEntity> = BaseEntityUpdateAdapter("regions")

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<RegionEntity> = BaseEntityDeleteAdapter("regions")

  /**
   * Runs the read-only query when subscribed, once per subscriber and outside a transaction.
   * Without ORDER BY, rows come back in whatever order SQLite returns.
   */
  public override fun getAll(): Single<List<RegionEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM regions")
    try {
      // The lambda receives the six base columns in order and passes them on by position. Its
      // parameter order must therefore match RegionEntity's constructor.
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        RegionEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs one DELETE in a write transaction on the calling thread. An already empty table is not an
   * error.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM regions")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no type converters for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
