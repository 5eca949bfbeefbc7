/*
 * A Gson wrapper for the JSON "social_sites" array; the list stays null when the key is absent.
 */
package com.renlenor.mybuilder.features.settings.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialSites(
        @Expose
        @SerializedName("social_sites")
        var socialSites: List<SocialSite>? = null
)
