/*
 * Stores a video's title, description, language, length, and lists of market and tag strings as a
 * Realm object, with Gson mapping each property to the JSON key named in its annotation.
 */
package com.renlenor.mybuilder.features.add_video.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class CreateVideoInfo(
        @Expose @SerializedName("title") var title: String? = null,
        @Expose @SerializedName("description") var description: String? = null,
        @Expose @SerializedName("language") var language: String? = null,
        @Expose @SerializedName("length") var length: String? = null,
        @Expose @SerializedName("markets") var markets: RealmList<String> = RealmList(),
        @Expose @SerializedName("tags") var tags: RealmList<String> = RealmList()
) : RealmObject()
