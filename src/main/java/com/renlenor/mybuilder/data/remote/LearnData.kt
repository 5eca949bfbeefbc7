/*
 * Wraps the learn response, deserializing its "courses" array into the Course model from the learn
 * feature.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.learn.models.Course

data class LearnData(
    @Expose @SerializedName("courses") val courses: List<Course>,
)
