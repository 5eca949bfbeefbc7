package com.renlenor.mybuilder.features.news_feed.networks

/** One post of a social network's feed, as the social tab shows it. */
interface SocialFeedItem {
    val title: String?
    val iconResId: Int
    val text: String?
    val link: String?
    val thumbnailURL: String?
    /** Milliseconds since the epoch; the feed shows the newest first. */
    val time: Long
}
