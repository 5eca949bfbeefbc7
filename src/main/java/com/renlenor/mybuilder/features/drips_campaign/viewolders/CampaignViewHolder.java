/*
 * Binds one row of a contact's campaigns. The title falls back to the drip id when the campaign
 * has no drip object. The date comes from the contact's recipient, or from the coach recipient
 * when that is null. It appears only when the caller passes active as true.
 */
package com.renlenor.mybuilder.features.drips_campaign.viewolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.Recipient;

/**
 * One campaign of a contact: the drip's title and, while it runs, the day its next message goes
 * out.
 */
public class CampaignViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitle;
    private final TextView mNext;

    public CampaignViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.drip_category_title);
        mNext = itemView.findViewById(R.id.drip_category_startdate);
    }

    public void setData(ContactCampaign campaign, boolean active) {
        mTitle.setText(campaign.getDrip() != null ? campaign.getDrip().getTitle() : campaign.getDripId());
        // The contact's own recipient wins; the coach recipient is read only when it is null.
        Recipient recipient = campaign.getRecipient() != null ? campaign.getRecipient() : campaign.getCoachRecipient();
        // An inactive campaign, or one with no recipient or no date, gets an empty string, which
        // also clears a date left over from an earlier use of this recycled holder.
        mNext.setText(active && recipient != null && recipient.getDateToSend() != null ? recipient.getDateToSend() : "");
    }
}
