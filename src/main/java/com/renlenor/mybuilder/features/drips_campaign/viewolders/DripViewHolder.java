/*
 * ButterKnife binds the views once in the constructor. setData then fills the row from the
 * DripItem summary, plus the optional DripDetailed for the SMS text and send date. The section
 * title and the next-message check depend on the caller's title and next arguments.
 */
package com.renlenor.mybuilder.features.drips_campaign.viewolders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripDetailed;

/**
 * One message of a drip list: its subject, its day (or, in a contact's campaign, its send date),
 * a section title on the first message of a section, and a check on the next one to go out.
 */
public class DripViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.drip_checked)
    ImageView mImageCheck;
    /**
     * Marked Nullable because a layout may lack drip_title; setData then skips the section title.
     */
    @Nullable
    @BindView(R.id.drip_title)
    TextView mTextRecipient;
    @BindView(R.id.drip_category_title)
    TextView mTextTitle;
    @BindView(R.id.drip_day_description)
    TextView mTextDescription;
    @BindView(R.id.drip_category_startdate)
    TextView mTextDate;
    @BindView(R.id.task_item_card)
    CardView mCard;

    public DripViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(DripItem dripItem, String title, DripDetailed detailed, boolean next) {
        if (mTextRecipient != null) {
            mTextRecipient.setText(title);
        }
        mTextTitle.setText(dripItem.getSubject());
        // An empty string, rather than leaving the view untouched, clears text left by a previous
        // row when the holder is recycled.
        mTextDescription.setText(detailed != null && detailed.getSms() != null ? detailed.getSms() : "");
        // With no send date, the label is the day string, a space and the drip's day number. A
        // drip on day 3 shows that string followed by " 3".
        mTextDate.setText(detailed != null && detailed.getDateToSend() != null ? detailed.getDateToSend()
                : itemView.getContext().getString(R.string.day) + " " + dripItem.getDay());
        // INVISIBLE rather than GONE keeps the check's space, so rows line up whether or not they
        // are the next message.
        mImageCheck.setVisibility(next ? View.VISIBLE : View.INVISIBLE);
        // The accent colour is parsed on every bind; Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        mImageCheck.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()));
    }
}
