/*
 * Reads the vacancies_view table synchronously on the calling thread, either every row or only the
 * idServer values stored for one userId; writes come from BaseDao.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.VacancyViewedEntity

@Dao
interface VacancyViewedDao: BaseDao<VacancyViewedEntity>{
    @Query("SELECT * FROM vacancies_view")
    fun getAll(): List<VacancyViewedEntity>

    @Query("SELECT idServer FROM vacancies_view where userId = :userId")
    fun getVacancyIdsByUserId(userId: String?): List<String>
}
