/*
 * Room row holding one user's progress plus optional start and completion dates for a course
 * within a path; the unique index on (uuid, path_uuid) rejects duplicate pairs.
 */
package com.renlenor.mybuilder.features.learn.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [
        Index(value = arrayOf("uuid","path_uuid"), unique = true),
    ]
)
data class CourseUserState(

    @PrimaryKey
    val uuid: String,
    var path_uuid: String,
    var progress: Float,
    var starting_date: String?,
    var completion_date: String?,
) {
    override fun toString(): String {
        return "[Course] ID=$uuid with Progress: $progress"
    }

}
