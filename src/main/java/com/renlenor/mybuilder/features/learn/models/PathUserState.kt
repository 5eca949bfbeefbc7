/*
 * Room table row with the user's progress on a path, keyed by the path uuid; dates are stored as
 * strings.
 */
package com.renlenor.mybuilder.features.learn.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "path_user_state")
data class PathUserState(

    @PrimaryKey
    val uuid: String,
    var progress: Float,
    var starting_date: String?,
    var completion_date: String?,
) {
    override fun toString(): String {
        return "[Path] ID=$uuid with Progress: $progress"
    }
}
