package com.renlenor.mybuilder.features.media_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renlenor.mybuilder.base.BaseActivity;

/**
 * The media library for sharing with one contact (MediaFragment for that contact's local id): an
 * asset opened from it is shared with that contact.
 */
public class ShareAssetForPersonActivity extends BaseActivity {

    private static final String EXTRA_CONTACT_ID = "extra_contact_id";

    public static void shareWithPerson(Context context, String contactId) {
        context.startActivity(new Intent(context, ShareAssetForPersonActivity.class).putExtra(EXTRA_CONTACT_ID, contactId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, MediaFragment.newInstance(getIntent().getStringExtra(EXTRA_CONTACT_ID)))
                    .commit();
        }
    }
}
