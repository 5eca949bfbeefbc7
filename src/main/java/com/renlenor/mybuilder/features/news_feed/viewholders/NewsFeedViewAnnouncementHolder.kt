/*
 * Binds an announcement message in the news feed: after the parent holder's binding, it shows the
 * header and content as plain text converted from HTML, limits the content to two lines and shows
 * the app's launcher icon as the picture.
 */
package com.renlenor.mybuilder.features.news_feed.viewholders

import android.view.View

import com.renlenor.mybuilder.features.news_feed.adapters.NewsFeedAdapter
import com.renlenor.mybuilder.features.news_feed.data.MessageItem
import com.renlenor.mybuilder.utils.FlavorUtils
import com.renlenor.mybuilder.utils.Utils

class NewsFeedViewAnnouncementHolder(itemView: View) : NewsFeedSwipeWithReminderHolder(itemView) {

    override fun getType(): Int {
        return 5
    }

    override fun bindFields(adapter: NewsFeedAdapter, message: MessageItem) {
        // This runs first, so the values set below are applied after the parent's binding.
        super.bindFields(adapter, message)

        mHeader.text = Utils.fromHtml(message.header).toString()
        mContent.text = Utils.fromHtml(message.content).toString()
        mContent.maxLines = 2

        mPicture.setImageResource(FlavorUtils.getLauncherIcon(false))
    }
}
