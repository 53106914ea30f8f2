/*
 * Implements CompaniesDao on Room's connection API over the state_programs table, which keeps the
 * state programmes a company can take part in: a list insert returning the row ids, a Single that
 * reads every programme in id order when subscribed, and a delete of all rows.
 */
package com.melrazo.core.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.entity.StateProgramEntity
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class CompaniesDao_Impl(
  __db: RoomDatabase,
) : CompaniesDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapter = BaseEntityInsertAdapter<StateProgramEntity>("state_programs")

  public override fun insertStatePrograms(statePrograms: List<StateProgramEntity>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, statePrograms)
  }

  public override fun getStatePrograms(): Single<List<StateProgramEntity>> = createSingle(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM state_programs ORDER BY id")
    try {
      readBaseEntities(_stmt) { id, serverId, userId, isSynchronized, isDeleted, jsonModel ->
        StateProgramEntity(id, serverId, userId, isSynchronized, isDeleted, jsonModel)
      }
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteStatePrograms(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM state_programs")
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
