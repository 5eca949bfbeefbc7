/*
 * Holds a value string and an asset id that Realm stores and Gson maps to the JSON keys value and
 * asset_id.
 */
package com.renlenor.mybuilder.features.add_video.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Attribute : RealmObject {
    @Expose
    @SerializedName("value")
    var value: String? = null
    @Expose
    @SerializedName("asset_id")
    var asset_id: String? = null

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    constructor() {}

    constructor(value: String?, asset_id: String?) {
        this.value = value
        this.asset_id = asset_id
    }
}
