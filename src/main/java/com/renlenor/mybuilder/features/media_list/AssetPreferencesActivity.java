/*
 * The fragment is added under its tag on first creation only. Back runs through that fragment
 * before the screen closes: onBackPressed finds the fragment by tag and calls its
 * onBackButtonPressed, then leaves through onBackActivity.
 */
package com.renlenor.mybuilder.features.media_list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.interfaces.OnBackPressedListener;

/**
 * Hosts {@link AssetPreferencesFragment}, where the media sections are reordered and switched on or
 * off; the new order is saved when the screen is left.
 */
public class AssetPreferencesActivity extends BaseActivity implements OnBackPressedListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);
        // A restored state already holds the fragment, so adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, AssetPreferencesFragment.newInstance(getIntent().getExtras()), AssetPreferencesFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment's handler runs first, so its work is done before the activity goes.
        onBackButtonPressed();
        onBackActivity();
    }

    @Override
    public void onBackActivity() {
        // Calls the base back handling directly; calling onBackPressed here would loop.
        super.onBackPressed();
    }

    @Override
    public void onBackButtonPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AssetPreferencesFragment.TAG);
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackButtonPressed();
        }
    }
}
