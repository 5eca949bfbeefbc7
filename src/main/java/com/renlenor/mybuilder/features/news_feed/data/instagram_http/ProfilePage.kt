/*
 * Gson model for one profile page entry; InstagramNetwork reads only the graphql member of the
 * first entry to reach the user's timeline posts.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfilePage(

	@Expose
	@SerializedName("logging_page_id")
	var loggingPageId: String? = null,

	@Expose
	@SerializedName("show_suggested_profiles")
	var showSuggestedProfiles: Boolean? = null,

	@Expose
	@SerializedName("graphql")
	var graphql: Graphql? = null

)
