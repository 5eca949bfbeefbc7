/*
 * Gson model for a paging block: whether more results follow and the cursor where the last page
 * ended.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PageInfo(

	@Expose
	@SerializedName("has_next_page")
	var hasNextPage: Boolean? = null,

	@Expose
	@SerializedName("end_cursor")
	var endCursor: String? = null

)
