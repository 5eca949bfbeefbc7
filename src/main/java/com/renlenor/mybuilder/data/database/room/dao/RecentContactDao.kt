/*
 * Room DAO for past contact search strings, returned in ascending alphabetical order. Since query
 * is the primary key and inserts ignore conflicts, repeating a search stores it once.
 */
package com.renlenor.mybuilder.data.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.renlenor.mybuilder.data.database.room.model.RecentContactQuery

@Dao
interface RecentContactDao : BaseDao<RecentContactQuery> {

    @Query("SELECT * FROM recent_contact_query ORDER BY query ASC")
    fun getAllSearches(): MutableList<RecentContactQuery>

    @Query("DELETE FROM recent_contact_query")
    fun clearSearches()
}
