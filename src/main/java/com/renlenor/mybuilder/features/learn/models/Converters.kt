/*
 * Room type converters that store a string list as JSON array text in one column and parse it back
 * with Gson.
 */
package com.renlenor.mybuilder.features.learn.models

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class Converters {
    @TypeConverter
    fun fromString(value: String?): ArrayList<String> {
        // The anonymous TypeToken subclass keeps the generic list type that a plain class literal
        // would erase.
        val listType = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String?>?): String {
        return Gson().toJson(list)
    }
}
