/*
 * Fetches an RSS document with a blocking OkHttp call and turns up to countPerPage of its items
 * into SocialFeedItems, giving nothing for pages after the first. The pull parser walks the XML
 * once and collects each item's title, link, pubDate and enclosure URL in a map, which becomes a
 * DefaultSocialFeedItem at the item's end tag. FacebookNetwork and TwitterNetwork reuse this with
 * their own URL and icon.
 */
package com.renlenor.mybuilder.features.news_feed.networks

import android.content.Context
import android.util.Xml
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.ApiRequest
import com.renlenor.mybuilder.data.managers.AppConfigManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads the items of an RSS feed (the blog's, from the BLOG_URL setting) as one page of posts.
 */
open class RssNetwork(ctx: Context, client: OkHttpClient) : SocialNetwork(ctx, client) {

    protected open val feedUrl: String? get() = AppConfigManager.BLOG_URL()
    protected open val iconResId: Int = R.drawable.ic_action_website

    override fun loadPage(page: Int, countPerPage: Int): List<SocialFeedItem> {
        // Read once per load, so a changed setting applies on the next load.
        val url = feedUrl
        // A missing URL, or any page after the first, gives no posts, so paging stops after one
        // page.
        if (url.isNullOrEmpty() || page > 1) return emptyList()
        val response = mOkHttpClient.newCall(Request.Builder().url(ApiRequest.buildUrl(mContext, url)).get().build()).execute()
        val body = response.body()
        // The finally closes the body on every return path, including the early one for a failed
        // response.
        try {
            if (!response.isSuccessful || body == null) return emptyList()
            val parser = Xml.newPullParser()
            parser.setInput(body.charStream())
            val items = arrayListOf<SocialFeedItem>()
            var channelTitle: String? = null
            var fields: MutableMap<String, String>? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT && items.size < countPerPage) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item" && fields != null) {
                        // Every item gets the feed's own title; a missing or unparsable pubDate
                        // gives time 0.
                        items.add(DefaultSocialFeedItem(title = channelTitle, iconResId = iconResId,
                            text = fields["title"], link = fields["link"], thumbnailURL = fields["thumbnail"],
                            time = fields["pubDate"]?.let { parseDate(it) } ?: 0L))
                        fields = null
                    }
                    continue
                }
                when (parser.name) {
                    "item" -> fields = HashMap()
                    "enclosure" -> fields?.put("thumbnail", parser.getAttributeValue(null, "url") ?: "")
                    "title", "link", "pubDate" -> {
                        // nextText moves the parser to the matching end tag, whose name equals the
                        // start tag's, so parser.name still gives the key. Outside any item, the
                        // first non-empty value becomes channelTitle.
                        val value = parser.nextText()
                        if (fields != null) fields[parser.name ?: ""] = value
                        else if (channelTitle == null && value.isNotEmpty()) channelTitle = value
                    }
                }
            }
            return items
        } finally {
            body?.close()
        }
    }

    private fun parseDate(value: String): Long = try {
        // Locale.US lets English day and month names parse; any parse failure or null result gives
        // 0.
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(value)?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
