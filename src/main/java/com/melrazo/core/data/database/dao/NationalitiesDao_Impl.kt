/*
 * Implements NationalitiesDao on Room's connection API over the nationalities table: the BaseDao
 * writes run blocking in a write transaction, getAll is a Single that reads every row in id order
 * when subscribed, and deleteAll empties the table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.NationalityEntity
import io.reactivex.Single
import kotlin.reflect.KClass

/**
 * All three writes come from adapters built from the table name alone. The name given to each must
 * match the nationalities table queried below.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class NationalitiesDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<NationalityEntity>(__db), NationalitiesDao {
  private val __db: RoomDatabase = __db

  override val __insertAdapter: EntityInsertAdapter<NationalityEntity> = BaseEntityInsertAdapter("nationalities")

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<NationalityEntity> = BaseEntityUpdateAdapter("nationalities")

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<NationalityEntity> = BaseEntityDeleteAdapter("nationalities")

  /**
   * Nothing runs until subscription. Each subscriber runs the read-only query again, outside a
   * transaction, and gets rows in ascending id.
   */
  public override fun getAll(): Single<List<NationalityEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM nationalities ORDER BY id")
    try {
      // The lambda receives the six base columns in order and passes them on by position. Its
      // parameter order must therefore match NationalityEntity's constructor.
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        NationalityEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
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
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM nationalities")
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
