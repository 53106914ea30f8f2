/*
 * Declares the local store of CVs per user, where each row holds a serialized jsonModel plus sync
 * and deletion flags. CvsDao_Impl carries out these queries.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrazo.core.data.database.entity.CvsEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface CvsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cv: CvsEntity): Single<Long>

    @Update
    fun update(cv: CvsEntity): Completable

    /**
     * Emits again whenever the cvs table changes, including rows flagged isDeleted.
     */
    @Query("SELECT * FROM cvs WHERE userId = :userId")
    fun observeAll(userId: String): Observable<List<CvsEntity>>

    @Query("SELECT * FROM cvs WHERE id = :id")
    fun getById(id: Long): CvsEntity?

    @Query("DELETE FROM cvs WHERE id = :id")
    fun deleteById(id: Long): Completable

    /**
     * Removes only the user's rows whose sync flag equals the argument. For example, passing true
     * clears rows marked synchronized and keeps the ones that are not.
     */
    @Query("DELETE FROM cvs WHERE userId = :userId AND isSynchronized = :isSynchronized")
    fun deleteBySynchronized(userId: String, isSynchronized: Boolean)

    @Query("DELETE FROM cvs WHERE userId = :userId")
    fun deleteAll(userId: String)
}
