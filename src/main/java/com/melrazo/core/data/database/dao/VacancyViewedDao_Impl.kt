/*
 * Implements VacancyViewedDao on Room's connection API over the vacancy_viewed table, which
 * records which vacancies a user has opened. Writes and reads run blocking on the calling thread;
 * the writes go through one write transaction each.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.VacancyViewedEntity
import kotlin.reflect.KClass

/**
 * Overrides the three adapters declared by BaseDao_Impl, which gets the same database, and adds
 * two reads: getAll maps whole rows through readAll, while getVacancyIdsByUserId reads a single
 * column directly.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class VacancyViewedDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<VacancyViewedEntity>(__db), VacancyViewedDao {
  /**
   * Kept for this class's own queries; it is the same instance handed to the base constructor.
   */
  private val __db: RoomDatabase = __db

  // An id of 0 becomes NULL, so SQLite generates the key; a row with the same id is replaced.
  override val __insertAdapter: EntityInsertAdapter<VacancyViewedEntity> = object : EntityInsertAdapter<VacancyViewedEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vacancy_viewed` (`id`,`vacancyId`,`userId`) VALUES (nullif(?, 0),?,?)"

    // Binds in createQuery's column order (1 id, 2 vacancyId, 3 userId). Only userId may be NULL.
    protected override fun bind(statement: SQLiteStatement, entity: VacancyViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.vacancyId)
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) statement.bindNull(3) else statement.bindText(3, _tmpUserId)
    }
  }

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<VacancyViewedEntity> = object : EntityDeleteOrUpdateAdapter<VacancyViewedEntity>() {
    // The id fills both the SET and the WHERE, so a row keeps its key. An entity whose id matches
    // no row changes nothing. OR ABORT makes a constraint failure undo the statement and throw.
    protected override fun createQuery(): String = "UPDATE OR ABORT `vacancy_viewed` SET `id` = ?,`vacancyId` = ?,`userId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: VacancyViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.vacancyId)
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) statement.bindNull(3) else statement.bindText(3, _tmpUserId)
      statement.bindLong(4, entity.id.toLong())
    }
  }

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<VacancyViewedEntity> = object : EntityDeleteOrUpdateAdapter<VacancyViewedEntity>() {
    // Matches on id alone; the entity's vacancyId and userId are not compared.
    protected override fun createQuery(): String = "DELETE FROM `vacancy_viewed` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: VacancyViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Read-only and outside a transaction. With no ORDER BY, rows come back in whatever order SQLite
   * returns.
   */
  public override fun getAll(): List<VacancyViewedEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM vacancy_viewed")
    try {
      readAll(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override fun getVacancyIdsByUserId(userId: String?): List<String> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT vacancyId FROM vacancy_viewed WHERE userId = ?")
    try {
      // A null userId binds NULL, and userId = NULL is never true in SQL, so that call returns an
      // empty list.
      if (userId == null) _stmt.bindNull(1) else _stmt.bindText(1, userId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        // Only vacancyId is selected, so it sits at index 0. A user who opened one vacancy twice
        // gets its id twice.
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  private fun readAll(_stmt: SQLiteStatement): List<VacancyViewedEntity> {
    // Resolves each column by name once, before stepping. A missing column throws instead of being
    // read from the wrong position.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfVacancyId: Int = getColumnIndexOrThrow(_stmt, "vacancyId")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _result: MutableList<VacancyViewedEntity> = mutableListOf()
    while (_stmt.step()) {
      // toInt keeps only the low 32 bits of the stored id, so a stored 2147483648 would come back
      // as -2147483648.
      _result.add(
        VacancyViewedEntity(
          id = _stmt.getLong(_columnIndexOfId).toInt(),
          vacancyId = _stmt.getText(_columnIndexOfVacancyId),
          userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
        )
      )
    }
    return _result
  }

  public companion object {
    /**
     * Reports no type converters; every column here is bound and read as plain text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
