/*
 * Carries the bucket name and the access and secret keys read from an LMS configuration response,
 * each taken from its snake_case key.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LMSConfig(
    @Expose @SerializedName("bucket")            val bucket: String,
    @Expose @SerializedName("access_key")        val access_key: String,
    @Expose @SerializedName("secret_key")        val secret_key: String,

    )
