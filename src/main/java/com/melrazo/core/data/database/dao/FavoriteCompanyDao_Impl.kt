/*
 * Implements FavoriteCompanyDao on Room's connection API over the favorite_company table, which
 * keeps the companies each user marked as favourite. Writes and reads run blocking on the calling
 * thread; the writes go through one write transaction each.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.dao.base.BaseDao_Impl
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity
import kotlin.reflect.KClass

/**
 * Overrides the three adapters declared by BaseDao_Impl, which gets the same database. getAll and
 * getAllByUserId share the readAll mapping, and one delete filters by both company and user.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class FavoriteCompanyDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<FavoriteCompanyEntity>(__db), FavoriteCompanyDao {
  /**
   * Kept for this class's own queries; it is the same instance handed to the base constructor.
   */
  private val __db: RoomDatabase = __db

  // An id of 0 becomes NULL, so SQLite generates the key; a row with the same id is replaced.
  override val __insertAdapter: EntityInsertAdapter<FavoriteCompanyEntity> = object : EntityInsertAdapter<FavoriteCompanyEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favorite_company` (`id`,`userId`,`companyId`,`companyLogoUrl`,`companyName`,`companyRegionName`) VALUES (nullif(?, 0),?,?,?,?,?)"

    // Binds in createQuery's column order. companyId and companyName are always bound as text,
    // while userId, companyLogoUrl and companyRegionName become NULL when they are null.
    protected override fun bind(statement: SQLiteStatement, entity: FavoriteCompanyEntity) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) statement.bindNull(2) else statement.bindText(2, _tmpUserId)
      statement.bindText(3, entity.companyId)
      val _tmpCompanyLogoUrl: String? = entity.companyLogoUrl
      if (_tmpCompanyLogoUrl == null) statement.bindNull(4) else statement.bindText(4, _tmpCompanyLogoUrl)
      statement.bindText(5, entity.companyName)
      val _tmpCompanyRegionName: String? = entity.companyRegionName
      if (_tmpCompanyRegionName == null) statement.bindNull(6) else statement.bindText(6, _tmpCompanyRegionName)
    }
  }

  override val __updateAdapter: EntityDeleteOrUpdateAdapter<FavoriteCompanyEntity> = object : EntityDeleteOrUpdateAdapter<FavoriteCompanyEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `favorite_company` SET `id` = ?,`userId` = ?,`companyId` = ?,`companyLogoUrl` = ?,`companyName` = ?,`companyRegionName` = ? WHERE `id` = ?"

    // Parameters 1 to 6 mirror the insert binding. Parameter 7 repeats the id for the WHERE, so
    // the row keeps its key and an unmatched id changes nothing. OR ABORT undoes the statement and
    // throws on a constraint failure.
    protected override fun bind(statement: SQLiteStatement, entity: FavoriteCompanyEntity) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) statement.bindNull(2) else statement.bindText(2, _tmpUserId)
      statement.bindText(3, entity.companyId)
      val _tmpCompanyLogoUrl: String? = entity.companyLogoUrl
      if (_tmpCompanyLogoUrl == null) statement.bindNull(4) else statement.bindText(4, _tmpCompanyLogoUrl)
      statement.bindText(5, entity.companyName)
      val _tmpCompanyRegionName: String? = entity.companyRegionName
      if (_tmpCompanyRegionName == null) statement.bindNull(6) else statement.bindText(6, _tmpCompanyRegionName)
      statement.bindLong(7, entity.id.toLong())
    }
  }

  override val __deleteAdapter: EntityDeleteOrUpdateAdapter<FavoriteCompanyEntity> = object : EntityDeleteOrUpdateAdapter<FavoriteCompanyEntity>() {
    // Matches on id alone; none of the entity's other fields are compared.
    protected override fun createQuery(): String = "DELETE FROM `favorite_company` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteCompanyEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Read-only and outside a transaction. With no ORDER BY, rows come back in whatever order SQLite
   * returns.
   */
  public override fun getAll(): List<FavoriteCompanyEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM favorite_company")
    try {
      readAll(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override fun getAllByUserId(userId: String?): List<FavoriteCompanyEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM favorite_company WHERE userId = ?")
    try {
      // A null userId binds NULL, and userId = NULL is never true in SQL, so that call returns an
      // empty list even if rows hold a NULL userId.
      if (userId == null) _stmt.bindNull(1) else _stmt.bindText(1, userId)
      readAll(_stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in a write transaction and removes every row matching both values, so repeated rows for
   * one company and user all go. No match is not an error.
   */
  public override fun deleteByCompanyIdAndUserId(companyId: String, userId: String?): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM favorite_company WHERE companyId = ? AND userId = ?")
    try {
      _stmt.bindText(1, companyId)
      // With a null userId the condition userId = NULL is never true, so nothing is deleted.
      if (userId == null) _stmt.bindNull(2) else _stmt.bindText(2, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readAll(_stmt: SQLiteStatement): List<FavoriteCompanyEntity> {
    // Resolves each column by name once, before stepping. A missing column throws instead of being
    // read from the wrong position.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _columnIndexOfCompanyId: Int = getColumnIndexOrThrow(_stmt, "companyId")
    val _columnIndexOfCompanyLogoUrl: Int = getColumnIndexOrThrow(_stmt, "companyLogoUrl")
    val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "companyName")
    val _columnIndexOfCompanyRegionName: Int = getColumnIndexOrThrow(_stmt, "companyRegionName")
    val _result: MutableList<FavoriteCompanyEntity> = mutableListOf()
    while (_stmt.step()) {
      // toInt keeps only the low 32 bits of the stored id, so a stored 2147483648 would come back
      // as -2147483648.
      _result.add(
        FavoriteCompanyEntity(
          id = _stmt.getLong(_columnIndexOfId).toInt(),
          userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId),
          companyId = _stmt.getText(_columnIndexOfCompanyId),
          companyLogoUrl = if (_stmt.isNull(_columnIndexOfCompanyLogoUrl)) null else _stmt.getText(_columnIndexOfCompanyLogoUrl),
          companyName = _stmt.getText(_columnIndexOfCompanyName),
          companyRegionName = if (_stmt.isNull(_columnIndexOfCompanyRegionName)) null else _stmt.getText(_columnIndexOfCompanyRegionName)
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
