/*
 * Shows a one-screen tip that reuses the activity_contacts_update layout, with its title and
 * description taken from string resources run through LocalizationManager.translate. The screen
 * closes when the got-it button is tapped.
 */
package com.renlenor.mybuilder.features.swipe_contacts;

import android.os.Bundle;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * The tip on sorting contacts by swiping (from the quick tips).
 */
public class SwipePeopleTutorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_update);

        ((TextView) findViewById(R.id.title)).setText(LocalizationManager.translate(getString(R.string.swipe_action)));
        ((TextView) findViewById(R.id.description)).setText(LocalizationManager.translate(getString(R.string.swipe_skip)));
        // finish returns to whichever screen opened the tip.
        findViewById(R.id.got_it_button).setOnClickListener(v -> finish());
    }
}
