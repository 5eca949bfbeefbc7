/*
 * Finds the row's four views once and fills the header, content and time from a MessageItem;
 * mPicture is left to subclasses.
 */
package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.news_feed.adapters.NewsFeedAdapter;
import com.renlenor.mybuilder.features.news_feed.data.MessageItem;
import com.renlenor.mybuilder.utils.Utils;

/** A feed row with its header, content, time and picture. */
public class NewsFeedViewBaseHolder extends BaseHolder {

    protected final TextView mHeader;
    protected final TextView mContent;
    protected final TextView mTime;
    protected final ImageView mPicture;

    /**
     * These ids must be present in every layout inflated for this holder.
     */
    public NewsFeedViewBaseHolder(View itemView) {
        super(itemView);
        mHeader = itemView.findViewById(R.id.news_feed_item_header);
        mContent = itemView.findViewById(R.id.news_feed_item_content);
        mTime = itemView.findViewById(R.id.news_feed_item_time);
        mPicture = itemView.findViewById(R.id.news_feed_item_picture);
    }

    @Override
    public void bindFields(NewsFeedAdapter adapter, MessageItem message) {
        // A null header or content shows as empty; otherwise the text goes through Utils.fromHtml
        // before display.
        mHeader.setText(message.getHeader() == null ? "" : Utils.fromHtml(message.getHeader()));
        mContent.setText(message.getContent() == null ? "" : Utils.fromHtml(message.getContent()));
        // The adapter both parses the message's creation time and formats it, so all rows share
        // one time format.
        mTime.setText(adapter.getCreatedTimeStamp(adapter.parseDateFromMessage(message)));
    }
}
