/*
 * Carries only the user's facebook_id, read from the compliance payload's "user" object.
 */
package com.renlenor.mybuilder.data.remote.facebook_compliance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("facebook_id")
    @Expose
    val facebookId: String? = null
)
