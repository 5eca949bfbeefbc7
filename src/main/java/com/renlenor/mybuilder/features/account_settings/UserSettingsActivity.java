/*
 * Menu screen with three entries. Contact information starts UserContactInformationActivity with
 * the ACCOUNT_INFO_TITLE extra set to true. Social networks and lead capture each swap a new
 * fragment into R.id.container.
 */
package com.renlenor.mybuilder.features.account_settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.settings.LeadCaptureFragment;
import com.renlenor.mybuilder.features.settings.SocialNetworksFragment;

/**
 * Share setup: what the user shares with the contacts, that is the contact information
 * (UserContactInformationActivity), the social networks and lead capture.
 */
public class UserSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        // The title is passed through LocalizationManager.translate, as the other labels in these
        // screens are.
        toolbar.setTitle(LocalizationManager.translate(getString(R.string.share_setup)));

        // Starts a separate activity instead of a fragment, so Back from it returns to this screen
        // unchanged.
        findViewById(R.id.contact_info).setOnClickListener(v -> startActivity(
                new Intent(this, UserContactInformationActivity.class)
                        .putExtra(UserContactInformationFragment.ACCOUNT_INFO_TITLE, true)));
        findViewById(R.id.social).setOnClickListener(v -> open(SocialNetworksFragment.newInstance()));
        findViewById(R.id.lead_capture).setOnClickListener(v -> open(LeadCaptureFragment.newInstance()));
    }

    /**
     * replace plus addToBackStack(null) means Back restores the container's previous content. Each
     * tap stacks another entry, so opening the same item twice needs two Backs to leave it.
     */
    private void open(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
