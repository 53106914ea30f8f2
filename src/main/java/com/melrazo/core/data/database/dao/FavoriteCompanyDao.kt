/*
 * Keeps per-user favorite companies. It reads every row or one user's rows, and removes a single
 * company-and-user pair, which does nothing when that pair is absent.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrazo.core.data.database.dao.base.BaseDao
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity

@Dao
interface FavoriteCompanyDao : BaseDao<FavoriteCompanyEntity> {

    @Query("SELECT * FROM FavoriteCompanies")
    fun getAll(): List<FavoriteCompanyEntity>

    @Query("SELECT * FROM FavoriteCompanies WHERE userId = :userId")
    fun getAllByUserId(userId: String?): List<FavoriteCompanyEntity>

    @Query("DELETE FROM FavoriteCompanies WHERE companyId = :companyId AND userId = :userId")
    fun deleteByCompanyIdAndUserId(companyId: String, userId: String?)
}
