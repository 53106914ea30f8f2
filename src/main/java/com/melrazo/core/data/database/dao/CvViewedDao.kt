/*
 * Reads CvsViewed records synchronously and with no ordering, either as whole rows or as just the
 * cvId column for one user.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.CvViewedEntity

@Dao
interface CvViewedDao : BaseDao<CvViewedEntity> {

    @Query("SELECT * FROM CvsViewed")
    fun getAll(): List<CvViewedEntity>

    @Query("SELECT cvId FROM CvsViewed WHERE userId = :userId")
    fun getCvIdsByUserId(userId: String?): List<String>
}
