/*
 * Holds one user profile read from JSON, with each snake_case key mapped to a camelCase property
 * through its SerializedName annotation. The @field: target puts the Gson annotations on the
 * backing fields, which Gson reads and writes by reflection. The nested
 * "edge_owner_to_timeline_media" object is parsed into its own type.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON leaves its property null. The two Any? properties
 * have no fixed type, so Gson fills them with generic maps, lists, strings, numbers or booleans.
 */
data class InstaUser(

	@field:Expose
	@field:SerializedName("biography")
	var biography: String? = null,

	@field:Expose
	@field:SerializedName("blocked_by_viewer")
	var blockedByViewer: Boolean? = null,

	@field:Expose
	@field:SerializedName("country_block")
	var countryBlock: Boolean? = null,

	@field:Expose
	@field:SerializedName("external_url")
	var externalUrl: String? = null,

	@field:Expose
	@field:SerializedName("external_url_linkshimmed")
	var externalUrlLinkshimmed: String? = null,

	@field:Expose
	@field:SerializedName("follows_viewer")
	var followsViewer: Boolean? = null,

	@field:Expose
	@field:SerializedName("full_name")
	var fullName: String? = null,

	@field:Expose
	@field:SerializedName("has_blocked_viewer")
	var hasBlockedViewer: Boolean? = null,

	@field:Expose
	@field:SerializedName("highlight_reel_count")
	var highlightReelCount: Int? = null,

	@field:Expose
	@field:SerializedName("has_requested_viewer")
	var hasRequestedViewer: Boolean? = null,

	@field:Expose
	@field:SerializedName("id")
	var id: String? = null,

	@field:Expose
	@field:SerializedName("is_private")
	var isPrivate: Boolean? = null,

	@field:Expose
	@field:SerializedName("is_verified")
	var isVerified: Boolean? = null,

	@field:Expose
	@field:SerializedName("mutual_followers")
	var mutualFollowers: Any? = null,

	@field:Expose
	@field:SerializedName("profile_pic_url")
	var profilePicUrl: String? = null,

	@field:Expose
	@field:SerializedName("profile_pic_url_hd")
	var profilePicUrlHd: String? = null,

	@field:Expose
	@field:SerializedName("requested_by_viewer")
	var requestedByViewer: Boolean? = null,

	@field:Expose
	@field:SerializedName("username")
	var username: String? = null,

	@field:Expose
	@field:SerializedName("connected_fb_page")
	var connectedFbPage: Any? = null,

	@field:Expose
	@field:SerializedName("edge_owner_to_timeline_media")
	var edgeOwnerToTimelineMedia: EdgeOwnerToTimelineMedia? = null
)
