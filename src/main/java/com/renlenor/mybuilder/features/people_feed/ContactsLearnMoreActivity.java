package com.renlenor.mybuilder.features.people_feed;

import com.renlenor.mybuilder.R;

/**
 * Explains how the synced contacts are kept private (the "learn more" link of the policy footer).
 */
public class ContactsLearnMoreActivity extends ContactsTutorialActivity {

    @Override
    protected int[] pages() {
        return new int[]{R.string.contacts_sync_privacy, R.string.contacts_sync_privacy_description};
    }
}
