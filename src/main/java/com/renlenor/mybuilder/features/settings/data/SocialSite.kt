/*
 * A Gson-mapped social site entry; each property binds to the JSON key in its annotation and stays
 * null when that key is absent.
 */
package com.renlenor.mybuilder.features.settings.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialSite(
        @Expose
        @SerializedName("slug")
        var slug: String? = null,

        @Expose
        @SerializedName("url")
        var url: String? = null,

        @Expose
        @SerializedName("username")
        var username: String? = null,

        @Expose
        @SerializedName("title")
        var title: String? = null
)
