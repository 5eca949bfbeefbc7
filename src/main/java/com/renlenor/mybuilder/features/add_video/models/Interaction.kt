/*
 * Describes one interactive element on a video: its centre coordinates, type and id, start and end
 * times, and one Attribute. Realm persists it and Gson maps it to JSON.
 */
package com.renlenor.mybuilder.features.add_video.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * When createData builds these, start and end hold whole seconds.
 */
open class Interaction(
        @Expose @SerializedName("center_x") var center_x: Float = 0F,
        @Expose @SerializedName("center_y") var center_y: Float = 0F,
        @Expose @SerializedName("interaction_type") var interaction_type: String? = null,
        @Expose @SerializedName("interaction_id") var interaction_id: String? = null,
        @Expose @SerializedName("start") var start: Int = 0,
        @Expose @SerializedName("end") var end: Int = 0,
        @Expose @SerializedName("attributes") var attributes: Attribute? = null
) : RealmObject()
