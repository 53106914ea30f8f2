/*
 * Stores the StatePrograms reference list: a bulk insert that replaces rows sharing a primary key,
 * a wipe of the whole table, and a read ordered by id as an Rx Single.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrazo.core.data.database.entity.StateProgramEntity
import io.reactivex.Single

@Dao
interface CompaniesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatePrograms(statePrograms: List<StateProgramEntity>): List<Long>

    @Query("DELETE FROM StatePrograms")
    fun deleteStatePrograms()

    @Query("SELECT * FROM StatePrograms ORDER BY id")
    fun getStatePrograms(): Single<List<StateProgramEntity>>
}
