/*
 * Declares access to the vacancies table, scoped per user: insert or replace, update, one-shot and
 * live reads filtered by userId, lookup by id and delete by id. The writes and the list reads
 * return Rx types that run only when subscribed. getById alone is a plain call that blocks its
 * caller and returns null when no row has that id.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrazo.core.data.database.entity.VacancyEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface VacanciesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vacancy: VacancyEntity): Single<Long>

    /**
     * Обновить запись вакансии
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(vacancy: VacancyEntity): Completable

    /**
     * Получить список вакансий
     * Автоматически обновляет данные
     */
    @Query("SELECT * FROM vacancies WHERE userId = :userId")
    fun observeAll(userId: String): Observable<List<VacancyEntity>>


    /**
     * Получить список вакансий
     */
    @Query("SELECT * FROM vacancies WHERE userId = :userId")
    fun getAll(userId: String): Single<List<VacancyEntity>>


    @Query("SELECT * FROM vacancies WHERE id = :id")
    fun getById(id: Long): VacancyEntity?


    /**
     * Удалить вакансию
     */
    @Query("DELETE FROM vacancies WHERE id = :id")
    fun deleteById(id: Long): Completable
}
