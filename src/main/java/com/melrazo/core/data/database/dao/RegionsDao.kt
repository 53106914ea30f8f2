/*
 * Reads every regions row as a one-shot Rx Single and wipes the whole table; other writes come
 * from the shared BaseDao.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.RegionEntity
import io.reactivex.Single

@Dao
interface RegionsDao: BaseDao<RegionEntity> {

    @Query("SELECT * FROM regions")
    fun getAll(): Single<List<RegionEntity>>

    @Query("DELETE FROM regions")
    fun deleteAll()
}
