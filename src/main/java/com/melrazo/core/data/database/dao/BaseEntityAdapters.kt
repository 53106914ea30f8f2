/*
 * Statement adapters and a row reader shared by the DAO implementations whose tables hold
 * BaseEntity rows (id, serverId, userId, isSynchronized, isDeleted, jsonModel). The insert adapter
 * replaces a row with the same id and lets SQLite generate the id of an entity whose id is 0; the
 * update and delete adapters find the row by id. Booleans are stored as 1 or 0, as in the other
 * adapters. The named insert adapters are the ones ProfessionsDao_Impl builds, one per table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.melrazo.core.data.database.entity.HardSkillEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.LegalFormEntity
import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.data.database.entity.TypicalPositionEntity
import com.melrazo.core.data.database.entity.base.BaseEntity

internal open class BaseEntityInsertAdapter<T : BaseEntity>(
  private val tableName: String,
) : EntityInsertAdapter<T>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `$tableName` (`id`,`serverId`,`userId`,`isSynchronized`,`isDeleted`,`jsonModel`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: T) {
    bindBaseEntity(statement, entity)
  }
}

internal class BaseEntityUpdateAdapter<T : BaseEntity>(
  private val tableName: String,
) : EntityDeleteOrUpdateAdapter<T>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `$tableName` SET `id` = ?,`serverId` = ?,`userId` = ?,`isSynchronized` = ?,`isDeleted` = ?,`jsonModel` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: T) {
    bindBaseEntity(statement, entity)
    statement.bindLong(7, entity.id)
  }
}

internal class BaseEntityDeleteAdapter<T : BaseEntity>(
  private val tableName: String,
) : EntityDeleteOrUpdateAdapter<T>() {
  protected override fun createQuery(): String = "DELETE FROM `$tableName` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: T) {
    statement.bindLong(1, entity.id)
  }
}

private fun bindBaseEntity(statement: SQLiteStatement, entity: BaseEntity) {
  statement.bindLong(1, entity.id)
  val _tmpServerId: String? = entity.serverId
  if (_tmpServerId == null) statement.bindNull(2) else statement.bindText(2, _tmpServerId)
  statement.bindText(3, entity.userId)
  statement.bindLong(4, if (entity.isSynchronized) 1L else 0L)
  statement.bindLong(5, if (entity.isDeleted) 1L else 0L)
  statement.bindText(6, entity.jsonModel)
}

/**
 * Steps through every row of a SELECT * over a BaseEntity table and builds one entity per row with
 * create, whose parameters follow the entity constructors: id, serverId, userId, isSynchronized,
 * isDeleted, jsonModel. Columns are found by name.
 */
internal fun <T> readBaseEntities(
  stmt: SQLiteStatement,
  create: (Long, String, String, Boolean, Boolean, String) -> T,
): MutableList<T> {
  val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
  val _columnIndexOfServerId: Int = getColumnIndexOrThrow(stmt, "serverId")
  val _columnIndexOfUserId: Int = getColumnIndexOrThrow(stmt, "userId")
  val _columnIndexOfIsSynchronized: Int = getColumnIndexOrThrow(stmt, "isSynchronized")
  val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(stmt, "isDeleted")
  val _columnIndexOfJsonModel: Int = getColumnIndexOrThrow(stmt, "jsonModel")
  val _result: MutableList<T> = mutableListOf()
  while (stmt.step()) {
    _result.add(
      create(
        stmt.getLong(_columnIndexOfId),
        stmt.getText(_columnIndexOfServerId),
        stmt.getText(_columnIndexOfUserId),
        stmt.getLong(_columnIndexOfIsSynchronized).toInt() != 0,
        stmt.getLong(_columnIndexOfIsDeleted).toInt() != 0,
        stmt.getText(_columnIndexOfJsonModel),
      )
    )
  }
  return _result
}

internal class TypicalPositionEntityInsertAdapter :
    BaseEntityInsertAdapter<TypicalPositionEntity>("typical_positions")

internal class ProfessionalSphereEntityInsertAdapter :
    BaseEntityInsertAdapter<ProfessionalSphereEntity>("professional_spheres")

internal class ProfessionEntityInsertAdapter : BaseEntityInsertAdapter<ProfessionEntity>("professions")

internal class ProfstandardEntityInsertAdapter : BaseEntityInsertAdapter<ProfstandardEntity>("profstandards")

internal class LegalFormEntityInsertAdapter : BaseEntityInsertAdapter<LegalFormEntity>("legal_forms")

internal class LanguageEntityInsertAdapter : BaseEntityInsertAdapter<LanguageEntity>("languages")

internal class HardSkillEntityInsertAdapter : BaseEntityInsertAdapter<HardSkillEntity>("hard_skills")

internal class SkillEntityInsertAdapter : BaseEntityInsertAdapter<SkillEntity>("skills")

internal class OksoEntityInsertAdapter : BaseEntityInsertAdapter<OksoEntity>("okso")

internal class ShortJobCategoryEntityInsertAdapter :
    BaseEntityInsertAdapter<ShortJobCategoryEntity>("short_job_categories")

internal class ShortJobBusyKindEntityInsertAdapter :
    BaseEntityInsertAdapter<ShortJobBusyKindEntity>("short_job_busy_kinds")

internal class ShortJobUnitEntityInsertAdapter : BaseEntityInsertAdapter<ShortJobUnitEntity>("short_job_units")

internal class PaymentMethodEntityInsertAdapter :
    BaseEntityInsertAdapter<PaymentMethodEntity>("payment_methods")
