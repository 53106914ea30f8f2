/*
 * Holds the Metro reference list, read back as a Single ordered by id and cleared as a whole.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.MetroEntity
import io.reactivex.Single

@Dao
interface MetroDao : BaseDao<MetroEntity> {

    @Query("SELECT * FROM Metro ORDER BY id")
    fun getAll(): Single<List<MetroEntity>>

    @Query("DELETE FROM Metro")
    fun deleteAll()
}
