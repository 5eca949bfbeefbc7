/*
 * Shows the privacy notice for synced contacts: a translated title and description in the
 * contacts-update layout, and a button that only closes the screen. It reads no intent extras and
 * sets no result.
 */
package com.renlenor.mybuilder.features.people_feed;

import android.os.Bundle;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * Explains how synced contacts are kept private (the "learn more" link of the policy footer).
 */
public class ContactsLearnMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_update);

        ((TextView) findViewById(R.id.title)).setText(LocalizationManager.translate(getString(R.string.contacts_sync_privacy)));
        ((TextView) findViewById(R.id.description)).setText(LocalizationManager.translate(getString(R.string.contacts_sync_privacy_description)));
        // Finishing returns to whichever screen started this one.
        findViewById(R.id.got_it_button).setOnClickListener(v -> finish());
    }
}
