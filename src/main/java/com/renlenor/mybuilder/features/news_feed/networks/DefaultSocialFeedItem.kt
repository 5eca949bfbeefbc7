/*
 * Plain data class implementing SocialFeedItem; RssNetwork creates one for each parsed feed item.
 */
package com.renlenor.mybuilder.features.news_feed.networks

data class DefaultSocialFeedItem(
    override val title: String?,
    override val iconResId: Int,
    override val text: String?,
    override val link: String?,
    override val thumbnailURL: String?,
    override val time: Long
) : SocialFeedItem
