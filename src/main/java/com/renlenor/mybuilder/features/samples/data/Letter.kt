/*
 * Realm-stored model for a letter with an id, a title and a preview URL, filled from JSON by Gson.
 */
package com.renlenor.mybuilder.features.samples.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Letter(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("preview_url")
    var previewUrl: String? = null
): RealmObject()
