/*
 * Declares the generic write operations a DAO offers for entity type T: single and batch inserts
 * returning generated keys, key-based delete and update, and clearPrimaryKey by name.
 */
package com.melrazo.core.data.database.dao.base

interface BaseDao<T> {

    /** Insert a single object and return its generated primary key. */
    fun insert(obj: T): Long

    /** Insert multiple objects and return their generated primary keys. */
    fun insertAll(objList: List<T>): List<Long>

    /** Delete the row identified by the entity's primary key. */
    fun delete(obj: T)

    /** Update the row identified by the entity's primary key. */
    fun update(obj: T)

    fun clearPrimaryKey(name: String)
}
