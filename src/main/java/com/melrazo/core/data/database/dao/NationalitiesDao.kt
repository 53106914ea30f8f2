/*
 * Holds the Nationalities reference list. Writes come from BaseDao, reads return every row ordered
 * by id, and deleteAll empties the table.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.NationalityEntity
import io.reactivex.Single

@Dao
interface NationalitiesDao : BaseDao<NationalityEntity> {

    @Query("SELECT * FROM Nationalities ORDER BY id")
    fun getAll(): Single<List<NationalityEntity>>

    @Query("DELETE FROM Nationalities")
    fun deleteAll()
}
