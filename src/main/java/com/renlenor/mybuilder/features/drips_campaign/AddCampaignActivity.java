package com.renlenor.mybuilder.features.drips_campaign;

import android.os.Bundle;

import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Starts or stops a drip campaign for contacts (AddCampaignFragment, which reads this activity's
 * intent): opened from a drip asset's e-mail or SMS action and from a contact's campaigns.
 */
public class AddCampaignActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, AddCampaignFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
