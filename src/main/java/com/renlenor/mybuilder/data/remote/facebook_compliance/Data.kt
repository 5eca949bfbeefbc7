/*
 * Holds the compliance payload: the app's facebook_app_id plus nested post and user ids, each null
 * when absent.
 */
package com.renlenor.mybuilder.data.remote.facebook_compliance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("facebook_app_id")
    @Expose
    val facebookAppId: String? = null,
    @SerializedName("post")
    @Expose
    val post: Post? = null,
    @SerializedName("user")
    @Expose
    val user: User? = null
)
