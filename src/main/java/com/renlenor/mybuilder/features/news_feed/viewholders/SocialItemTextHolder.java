/*
 * Fills one social post row from a SocialFeedItem: icon, title, text, formatted time and an
 * optional thumbnail, and makes a tap on the row open the post's link.
 */
package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.news_feed.networks.SocialFeedItem;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A post of the social feed; a tap opens its link. */
public class SocialItemTextHolder extends RecyclerView.ViewHolder {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mTime;
    private final TextView mText;
    private final ImageView mImage;

    public SocialItemTextHolder(View itemView) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.social_item_icon);
        mTitle = itemView.findViewById(R.id.social_item_title);
        mTime = itemView.findViewById(R.id.social_item_time);
        mText = itemView.findViewById(R.id.social_item_text);
        mImage = itemView.findViewById(R.id.social_item_image);
    }

    public void bindView(SocialFeedItem item, boolean timeFormat24h) {
        mIcon.setImageResource(item.getIconResId());
        mTitle.setText(item.getTitle());
        mText.setText(item.getText());
        // Uses the device locale and time zone; a post at 13:05 shows 13:05 in 24-hour mode and
        // 01:05 with the locale's PM marker otherwise, and time 0 shows the epoch.
        mTime.setText(new SimpleDateFormat(timeFormat24h ? "MMM d, HH:mm" : "MMM d, hh:mm aa", Locale.getDefault())
                .format(new Date(item.getTime())));
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous post's state.
        if (TextUtils.isEmpty(item.getThumbnailURL())) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
            Picasso.get().load(item.getThumbnailURL()).fit().centerCrop().into(mImage);
        }
        // Set on each bind so the tap uses the current item; with no link the tap does nothing.
        itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getLink())) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
            }
        });
    }
}
