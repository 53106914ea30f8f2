/*
 * Reads and clears Configs rows on top of the writes inherited from BaseDao. getAll is deferred
 * into a Single, while get looks up one row by serverId synchronously and yields null when none
 * matches.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.ConfigEntity
import io.reactivex.Single

@Dao
interface ConfigsDao : BaseDao<ConfigEntity> {

    @Query("SELECT * FROM Configs ORDER BY id")
    fun getAll(): Single<List<ConfigEntity>>

    @Query("SELECT * FROM Configs WHERE serverId = :serverId")
    fun get(serverId: String): ConfigEntity?

    @Query("DELETE FROM Configs")
    fun deleteAll()
}
