/*
 * Shows what changed in contacts after an app update: a translated title and description in the
 * contacts-update layout, and a button that only closes the screen. It uses the same layout and
 * pattern as ContactsLearnMoreActivity, with different strings.
 */
package com.renlenor.mybuilder.features.people_feed;

import android.os.Bundle;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * Tells a user who updated the app what changed in contacts.
 */
public class ContactsUpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_update);

        ((TextView) findViewById(R.id.title)).setText(LocalizationManager.translate(getString(R.string.contacts_update)));
        ((TextView) findViewById(R.id.description)).setText(LocalizationManager.translate(getString(R.string.contacts_update_description)));
        findViewById(R.id.got_it_button).setOnClickListener(v -> finish());
    }
}
