/*
 * Shared Room insert and delete methods for entity DAOs; an insert whose primary key already
 * exists is skipped, leaving the stored row unchanged.
 */
package com.renlenor.mybuilder.data.database.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertItem(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertItems(items: List<T>)

    @Delete
    fun deleteItem(item: T): Int

    @Delete
    fun deleteItems(items: List<T>): Int
}
