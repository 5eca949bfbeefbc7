/*
 * Maps the capitalised JSON key ProfilePage to a list of ProfilePage objects, which may be null.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EntryData(
    @Expose
    @SerializedName("ProfilePage")
    var profilePage: List<ProfilePage>? = null
)
