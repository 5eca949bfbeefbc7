package com.renlenor.mybuilder.features.drips_campaign.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * The recipient and support tabs of a contact's campaigns.
 */
public class CampaignsAdapter extends DripListAdapter {

    public CampaignsAdapter(FragmentManager fm, Context context) {
        super(fm);
    }
}
