/*
 * Room row recording whether a user has earned one award, linked to its parent by uuid and class
 * name, with an optional earned date; toString gives a one-line log summary.
 */
package com.renlenor.mybuilder.features.learn.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on the (uuid, parent_uuid) pair makes Room reject a second row with the same
 * pair.
 */
@Entity(
    indices = [
        Index(value = arrayOf("uuid","parent_uuid"), unique = true),
    ]
)
data class AwardUserState(

    @PrimaryKey
    val uuid:                      String,
    val parent_uuid:                  String,
    var parent_class:                 String,
    var earned:                       Boolean,
    var earned_date:                     String?,
){
    override fun toString(): String {
        return "[Award] ID=$uuid is from $parent_class($parent_uuid) is earned?=$earned"
    }
}
