/*
 * Implements SocialProtectedDao on Room's connection API over the social_protected table: a list
 * insert that replaces rows with the same id and returns the row ids, a Single that reads every
 * row when subscribed, and a delete of all rows.
 */
package com.melrazo.core.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.entity.SocialProtectedEntity
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class SocialProtectedDao_Impl(
  __db: RoomDatabase,
) : SocialProtectedDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapter = BaseEntityInsertAdapter<SocialProtectedEntity>("social_protected")

  public override fun insertList(list: List<SocialProtectedEntity>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, list)
  }

  public override fun getList(): Single<List<SocialProtectedEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM social_protected")
    try {
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        SocialProtectedEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
      }
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteList(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM social_protected")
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
