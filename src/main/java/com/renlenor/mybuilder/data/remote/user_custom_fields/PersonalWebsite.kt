/*
 * Name and thumbnail URL of a personal website. Without @Expose, a Gson that excludes unexposed
 * fields skips both.
 */
package com.renlenor.mybuilder.data.remote.user_custom_fields

import com.google.gson.annotations.SerializedName

data class PersonalWebsite(
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String
)
