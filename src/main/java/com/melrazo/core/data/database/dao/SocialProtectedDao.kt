/*
 * Works on the social_protected table as one list: inserts or replaces a batch, reads all rows as
 * a one-shot Single, or clears every row.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrazo.core.data.database.entity.SocialProtectedEntity
import io.reactivex.Single

@Dao
interface SocialProtectedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SocialProtectedEntity>): List<Long>

    @Query("SELECT * FROM social_protected")
    fun getList(): Single<List<SocialProtectedEntity>>

    @Query("DELETE FROM social_protected")
    fun deleteList()
}
