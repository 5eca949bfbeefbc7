/*
 * Opens the asset search for a contact. openSearchForSharing starts this activity for a result,
 * carrying the contact id, and onCreate passes that id to a new SearchFragment in the container.
 */
package com.renlenor.mybuilder.features.search_assets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.features.media_list.MediaFragment;

/**
 * Hosts {@link SearchFragment}: a search over the stored assets, whose results open the asset's
 * details for the given contact.
 */
public class SearchActivity extends BaseActivity {

    private static final String EXTRA_CONTACT_ID = "contact_id";

    public static void openSearchForSharing(Activity activity, String contactId) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(EXTRA_CONTACT_ID, contactId);
        // The result comes back to the calling activity under MediaFragment.REQUEST_SEARCH.
        activity.startActivityForResult(intent, MediaFragment.REQUEST_SEARCH);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SearchFragment.newInstance(getIntent().getStringExtra(EXTRA_CONTACT_ID), null), SearchFragment.TAG)
                    .commit();
        }
    }
}
