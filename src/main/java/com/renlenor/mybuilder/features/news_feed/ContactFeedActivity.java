/*
 * Opened through openContactFeed, which puts the contact id into the intent; the activity then
 * shows NewsFeedFragment for that id full-screen in android.R.id.content.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renlenor.mybuilder.base.BaseActivity;

/**
 * One contact's activity feed: the feed (NewsFeedFragment) of that contact's server id.
 */
public class ContactFeedActivity extends BaseActivity {

    private static final String EXTRA_CONTACT_ID = "extra_contact_id";

    public static void openContactFeed(Context context, String apiContactId) {
        context.startActivity(new Intent(context, ContactFeedActivity.class).putExtra(EXTRA_CONTACT_ID, apiContactId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation: after a restore the fragment manager already holds the
        // feed, and replace would drop it and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewsFeedFragment.newInstance(getIntent().getStringExtra(EXTRA_CONTACT_ID)))
                    .commit();
        }
    }
}
