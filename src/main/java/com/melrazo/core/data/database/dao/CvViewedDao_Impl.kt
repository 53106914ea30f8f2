/*
 * Implements CvViewedDao on Room's connection API over the cv_viewed table, which records which
 * CVs a user has opened. Writes and reads run blocking on the calling thread; the writes go
 * through one write transaction each.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.CvViewedEntity
import kotlin.reflect.KClass

/**
 * Overrides the three adapters declared by BaseDao_Impl, which gets the same database, and adds
 * two reads: getAll maps whole rows through readAll, while getCvIdsByUserId reads a single column
 * directly.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class CvViewedDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<CvViewedEntity>(__db), CvViewedDao {
  /**
   * Kept for this class's own queries; it is the same instance handed to the base constructor.
   */
  private val __db: RoomDatabase = __db

  // An id of 0 becomes NULL, so SQLite generates the key; a row with the same id is replaced.
  override val __insertAdapter: EntityInsertAdapter<CvViewedEntity> = object : EntityInsertAdapter<CvViewedEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cv_viewed` (`id`,`cvId`,`userId`) VALUES (nullif(?, 0),?,?)"

    // Binds in createQuery's column order (1 id, 2 cvId, 3 userId). Only userId may be NULL.
    protected override fun bind(statement: SQLiteStatement, entity: CvViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.cvId)
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) statement.bindNull(3) else statement.bindText(3, _tmpUserId)
    }
  }

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<CvViewedEntity> = object : EntityDeleteOrUpdateAdapter<CvViewedEntity>() {
    // The id fills both the SET and the WHERE, so a row keeps its key. An entity whose id matches
    // no row changes nothing. OR ABORT makes a constraint failure undo the statement and throw.
    protected override fun createQuery(): String = "UPDATE OR ABORT `cv_viewed` SET `id` = ?,`cvId` = ?,`userId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CvViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.cvId)
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) statement.bindNull(3) else statement.bindText(3, _tmpUserId)
      statement.bindLong(4, entity.id.toLong())
    }
  }

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<CvViewedEntity> = object : EntityDeleteOrUpdateAdapter<CvViewedEntity>() {
    // Matches on id alone; the entity's cvId and userId are not compared.
    protected override fun createQuery(): String = "DELETE FROM `cv_viewed` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CvViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Read-only and outside a transaction. With no ORDER BY, rows come back in whatever order SQLite
   * returns.
   */
  public override fun getAll(): List<CvViewedEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM cv_viewed")
    try {
      readAll(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override fun getCvIdsByUserId(userId: String?): List<String> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT cvId FROM cv_viewed WHERE userId = ?")
    try {
      // A null userId binds NULL, and userId = NULL is never true in SQL, so that call returns an
      // empty list.
      if (userId == null) _stmt.bindNull(1) else _stmt.bindText(1, userId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        // Only cvId is selected, so it sits at index 0.
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  private fun readAll(_stmt: SQLiteStatement): List<CvViewedEntity> {
    // Resolves each column by name once, before stepping. A missing column throws instead of being
    // read from the wrong position.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfCvId: Int = getColumnIndexOrThrow(_stmt, "cvId")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _result: MutableList<CvViewedEntity> = mutableListOf()
    while (_stmt.step()) {
      // toInt keeps only the low 32 bits of the stored id, so a stored 2147483648 would come back
      // as -2147483648.
      _result.add(
        CvViewedEntity(
          id = _stmt.getLong(_columnIndexOfId).toInt(),
          cvId = _stmt.getText(_columnIndexOfCvId),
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
