/*
 * Room type converters that store Date values as epoch-millisecond Long timestamps and lists of
 * Int as JSON text through the shared Gson instance.
 */
package com.renlenor.mybuilder.data.database.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    var gson = Gson()

    @TypeConverter
    fun timestampToDate(timestamp: Long?): Date? =
        timestamp?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? =
        date?.time

    @TypeConverter
    fun intListListToString(intList: MutableList<Int>?): String =
        gson.toJson(intList ?: emptyList<Int>())

    @TypeConverter
    fun stringToDayOfWeekList(string: String?): MutableList<Int> {
        // A null column comes back as a new empty list.
        return string?.let {
            val listType = object : TypeToken<MutableList<Int>>() {}.type
            gson.fromJson(it, listType) as MutableList<Int>
        } ?: mutableListOf()
    }
}
