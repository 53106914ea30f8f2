/*
 * Declares the generic write operations a DAO offers for entity type T: single and batch inserts
 * returning generated keys, key-based delete and update, and clearPrimaryKey by name.
 */
package com.melrazo.core.data.database.dao.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

interface BaseDao<T> {

    /** Insert a single object and return its generated primary key. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T): Long

    /** Insert multiple objects and return their generated primary keys. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(objList: List<T>): List<Long>

    /** Delete the row identified by the entity's primary key. */
    @Delete
    fun delete(obj: T)

    /** Update the row identified by the entity's primary key. */
    @Update
    fun update(obj: T)

    @Query("DELETE FROM sqlite_sequence WHERE name = :name")
    fun clearPrimaryKey(name: String)
}
